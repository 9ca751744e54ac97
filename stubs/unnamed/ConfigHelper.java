// Stand-in for a piece of Play services.
package unnamed;

public class ConfigHelper {
    public void handleEvent(AppCallback appCallback, boolean flag) {
    }
}
