package unnamed;

/** One chat or support message as stored in the "messages" collection. */
public final class ChatMessage {
    public String name;
    public String message;
    public String text;
    public String email;
    public String phoneNumber;
    public String memberNumber;
    // Epoch milliseconds.
    public long timestamp;
}
