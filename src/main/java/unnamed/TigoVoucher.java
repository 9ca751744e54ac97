/*
 * Adds no members to Voucher; only its type marks a Tigo voucher.
 */
package unnamed;

public final class TigoVoucher extends Voucher {
}
