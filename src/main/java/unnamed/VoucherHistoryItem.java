package unnamed;

import java.util.Date;

/** One voucher the user bought, as the purchase history lists it. */
public final class VoucherHistoryItem {
    public String brand;
    public long value;
    public long paid;
    public String code;
    public Date purchasedAt;
    public String transactionLabel;
    // Who put the voucher in stock.
    public String addedBy;
}
