package unnamed;

/** One voucher price on sale, with how many can be picked now and how many exist in all. */
public final class VoucherOffer {
    public final int value;
    public final int price;
    // Vouchers enabled for picking now; more are loaded ten at a time.
    public int readyNow;
    public int totalAvailable;
    // How many the user picked.
    public int selected;
    // The next batch is being loaded.
    public boolean loading;

    public VoucherOffer(int value, int price, int readyNow, int totalAvailable) {
        this.value = value;
        this.price = price;
        this.readyNow = readyNow;
        this.totalAvailable = totalAvailable;
    }
}
