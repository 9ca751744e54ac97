package unnamed;

/** One entry of users_transactions_history, as the history screens list it. */
public final class TransactionRecord {
    public String beforeAmount;
    public String afterAmount;
    public String difference;
    public String source;
    public String transactionType;
    public String timestamp;
    // The ads library's renamed ad configuration shares this name; these are the fields it reads.
    public int state;
    public ResponseDetails response;
    public RecordMetadata metadata;
    public boolean trackImpressions;
    public boolean muted;
    public int orientation = -1;
    public String overlayLabel;
    public android.util.Pair ids;
    public Object overlayPolicy;
    public Object merchantId;
    public Object reference;
    public boolean clearOnComplete;
    public boolean measurementEnabled;
    public DefaultTransport transport;
    public int creativeType;
    public String measurementTag;

    public boolean hasOverlayPolicy() {
        return overlayPolicy != null;
    }
}
