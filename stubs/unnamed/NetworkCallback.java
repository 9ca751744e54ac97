// Stand-in for a piece of AndroidX.
package unnamed;

public class NetworkCallback {
}
