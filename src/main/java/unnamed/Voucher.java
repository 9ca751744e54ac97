package unnamed;

/**
 * One voucher of a brand's stock, as listed on the voucher screens. Plain mutable holder.
 */
public class Voucher {
    // The denomination, which is also the stock subcollection's name.
    public int value;
    public String code;
    public String uniqueId;
    public String usageStatus;
    public int price;
    // The freelancer who listed the voucher.
    public String userName;
    // Ticked in the list; the screen totals the selected values.
    public boolean selected;
}
