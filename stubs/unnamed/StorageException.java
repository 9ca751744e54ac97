// Stand-in for Firebase Storage's exception, with its HTTP-like error code.
package unnamed;

public class StorageException extends Exception {
    public final int code;
    /** The HTTP status of the failed request; 0, as the stand-in sends no HTTP. */
    public int httpResultCode;

    public StorageException(String message, int code) {
        super(message);
        this.code = code;
    }
}
