package tasks;

/** Stand-in for a Task continuation (q). */
public interface TaskContinuation {
    Object q(TaskResult result);
}
