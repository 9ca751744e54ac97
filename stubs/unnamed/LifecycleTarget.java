// Stand-in for a piece of AndroidX.
package unnamed;

public class LifecycleTarget {
    public Object onPause() {
        return null;
    }
    public Object onStart() {
        return null;
    }
    public Object onDestroy() {
        return null;
    }
}
