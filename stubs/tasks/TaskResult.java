package tasks;

/** Stand-in for a Task: success, cancellation, exception, result. */
public class TaskResult {
    public boolean canceled;
    public boolean complete;
    private Exception exception;
    private Object result;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception e) {
        exception = e;
        complete = true;
    }

    public void setResult(Object value) {
        result = value;
        complete = true;
    }

    /**
     * Returns null when unfinished or failed, unlike Task, which throws then.
     */
    public Object getResult() {
        return result;
    }
}
