/*
 * A Voucher subtype that adds nothing to Voucher itself.
 */
package unnamed;

public final class TellalinVoucher extends Voucher {
}
