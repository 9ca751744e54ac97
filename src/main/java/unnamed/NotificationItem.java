/*
 * Holds one notification for the list. Every field except read is fixed at construction.
 */
package unnamed;

/** One notification of the user's list. */
public final class NotificationItem {
    public final String id;
    public final String type;
    public final String title;
    public final String message;
    public final String referenceType;
    public final String referenceId;
    public final String date;
    public final long createdAtMs;
    /**
     * The only mutable field, so an item can switch to read without being rebuilt. The adapter
     * uses it for the bold title and the background colour.
     */
    public boolean read;

    public NotificationItem(String id, String type, String title, String message, String referenceType,
            String referenceId, String date, long createdAtMs, boolean read) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.message = message;
        this.referenceType = referenceType;
        this.referenceId = referenceId;
        this.date = date;
        this.createdAtMs = createdAtMs;
        this.read = read;
    }
}
