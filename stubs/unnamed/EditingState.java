// Stand-in for media3's editing session state, under its renamed name.
package unnamed;

public class EditingState {
    public Listeners listeners;
    public MetricsCollector metricsCollector;
    public boolean active;
    public Object current;

    public void prepare() {
    }

    public boolean isActive() {
        return active;
    }

    /** The listeners told of each step. */
    public interface Listeners {
        void sendEvent(int event, Object payload);
    }
}
