// Stand-in for a piece of Play services.
package unnamed;

public class ConnectionCallbackBridge extends ConnectionCallbacks implements FailedCallbacks {
}
