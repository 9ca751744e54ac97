// Stand-in for a piece of Play services.
package unnamed;

public interface FailedCallbacks {
}
