/*
 * Copies one JSON history entry into plain fields that are never null. An absent key becomes an
 * empty string, except amount, which becomes "0", and simulated, which becomes false. optString
 * turns non-string values such as numbers into their text, so amount may arrive either as a number
 * or as a string.
 */
package unnamed;

import org.json.JSONObject;

/** One entry of the secure transaction history, as the backend lists it. */
public final class TransactionItem {
    public String transactionId;
    public String reference;
    public String orderId;
    public String title;
    public String subtitle;
    public String amountText;
    public String timeText;
    public String accountType;
    public String balanceBefore;
    public String balanceAfter;
    public String merchant;
    public String merchantDetail;
    public String merchantBalanceBefore;
    public String merchantBalanceAfter;
    public String customerName;
    public String customerDetail;
    public boolean simulated;

    /**
     * Most keys match the field names; amountText, timeText and merchant read amount, createdAt
     * and merchantName.
     */
    public static TransactionItem fromJson(JSONObject json) {
        TransactionItem item = new TransactionItem();
        item.transactionId = json.optString("transactionId", "");
        item.reference = json.optString("reference", "");
        item.orderId = json.optString("orderId", "");
        item.title = json.optString("title", "");
        item.subtitle = json.optString("subtitle", "");
        item.amountText = json.optString("amount", "0");
        item.timeText = json.optString("createdAt", "");
        item.accountType = json.optString("accountType", "");
        item.balanceBefore = json.optString("balanceBefore", "");
        item.balanceAfter = json.optString("balanceAfter", "");
        item.merchant = json.optString("merchantName", "");
        item.merchantDetail = json.optString("merchantDetail", "");
        item.merchantBalanceBefore = json.optString("merchantBalanceBefore", "");
        item.merchantBalanceAfter = json.optString("merchantBalanceAfter", "");
        item.customerName = json.optString("customerName", "");
        item.customerDetail = json.optString("customerDetail", "");
        // Absent gives false, so an entry is treated as simulated only when the backend says so.
        item.simulated = json.optBoolean("simulated", false);
        return item;
    }
}
