// Stand-in for a piece of AndroidX.
package unnamed;

public class NetworkCallback extends android.net.ConnectivityManager.NetworkCallback {
}
