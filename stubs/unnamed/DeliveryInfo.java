// Stand-in for a renamed bundled record of a delivery's details.
package unnamed;

public final class DeliveryInfo {
}
