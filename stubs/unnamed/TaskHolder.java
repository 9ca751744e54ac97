// Stand-in for a renamed holder of a scheduled task in the bundled libraries.
package unnamed;

public class TaskHolder {
    public Object task;

    public void handleBroadcast() {
    }
}
