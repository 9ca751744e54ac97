package unnamed;

/**
 * A small holder whose meaning depends on kind: 15 is a chat attachment ready to send (file name,
 * MIME type and Base64 data). The other fields are read by the transport and stream code.
 */
public final class AttachmentPayload {
    public final int kind;
    public Object fileName;
    public Object mimeType;
    public Object base64Data;
    public Object call;
    public Object status;
    public Object listener;
    public Object context;
    public Object firstClock;
    public Object secondClock;

    public AttachmentPayload(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.fileName = first;
        this.mimeType = second;
        this.base64Data = third;
    }
}
