// Stand-in for Firebase Storage's exception, with its HTTP-like error code.
package unnamed;

public class StorageException extends Exception {
    public final int code;

    public StorageException(String message, int code) {
        super(message);
        this.code = code;
    }
}
