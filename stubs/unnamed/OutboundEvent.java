// Stands in for the Firebase data transport's SendRequest, under its renamed name.
package unnamed;

public class OutboundEvent {
}
