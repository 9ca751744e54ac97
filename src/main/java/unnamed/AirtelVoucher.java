/*
 * An Airtel voucher, adding nothing to the Voucher it extends.
 */
package unnamed;

public final class AirtelVoucher extends Voucher {
}
