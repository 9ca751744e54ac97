// Stand-in for the billing library's subscription type, under its renamed name.
package unnamed;

public class SubscriptionType {
}
