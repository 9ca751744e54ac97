// Stand-in for Firebase In-App Messaging's proto dismiss type of an analytics event, under its renamed name.
package unnamed;

public class ProductType {
}
