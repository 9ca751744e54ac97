// Stand-in for Firebase In-App Messaging's dismiss/trigger key of an analytics event, under its renamed name.
package unnamed;

public class ProductKey {
}
