package unnamed;

import java.util.Date;

/** One voucher in the user's purchase history, as listed by the history screen. */
public final class PurchasedVoucher {
    public String brand;
    public int value;
    public String code;
    public int price;
    public Date purchasedAt;
    public String purchaseId;
    public String addedByName;
}
