/*
 * Checked exception type with no members, created only without a message.
 */
package unnamed;

public final class TopUpException extends Exception {
    }
