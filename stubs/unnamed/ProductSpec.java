// Stand-in for Firebase In-App Messaging's render error reason of an analytics event, under its renamed name.
package unnamed;

public class ProductSpec {
}
