package errors;

/** Stand-in for ApiException: the status and its code. */
public class StatusException extends Exception {
    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    public final Status status;

    public StatusException(int statusCode) {
        super("status " + statusCode);
        this.status = new Status(statusCode);
    }
}
