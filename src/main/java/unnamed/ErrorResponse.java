/*
 * A malformed-data exception built from a message alone, with null and fixed arguments passed to
 * the parent.
 */
package unnamed;

public final class ErrorResponse extends MalformedDataException {

    public ErrorResponse(String message) {
        super(message, null, false, 1);
    }
}
