/*
 * Pairs a Voucher with an int array of quantities; both fields start null.
 */
package unnamed;

public final class VoucherSelection {
    public Voucher voucher;
    public int[] quantities;
}
