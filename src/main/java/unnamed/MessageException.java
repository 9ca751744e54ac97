/*
 * An exception built from a message alone; FormatException2 receives null, false and 1 for its
 * other arguments.
 */
package unnamed;

public final class MessageException extends FormatException2 {
    public MessageException(String str) {
        super(str, null, false, 1);
    }
}
