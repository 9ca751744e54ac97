/*
 * Unchecked exception whose code field is 1 on every instance.
 */
package unnamed;

public final class FailureException extends RuntimeException {
    public final int code = 1;
}
