package unnamed;

/** One entry of users_transactions_history, as the history screens list it. */
public final class TransactionRecord {
    public String beforeAmount;
    public String afterAmount;
    public String difference;
    public String source;
    public String transactionType;
    public String timestamp;
}
