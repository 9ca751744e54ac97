/*
 * Value type for the retry processing status whose equality is by exact class, so every
 * RetryStatus equals every other, with a hash taken from the class name to match.
 */
package unnamed;

public final class RetryStatus extends ProcessingStatus {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && (obj.getClass() == RetryStatus.class);
    }

    @Override
    public final int hashCode() {
        return RetryStatus.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
