// Stands in for a renamed media3 audio-route receiver state (and the coroutine step that waits on it).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AudioRouteState {
    public Object config;
    public Object device;
    public Object current;

    public static Object step(AudioRouteState owner, Object value, int label, Object continuation) {
        return null;
    }

    public Object await(Object continuation) {
        return null;
    }

    public void dispatch(Object route) {
        this.current = route;
    }

    public void publish(Object route) {
        this.current = route;
    }

    public List snapshotRoutes() {
        return new ArrayList();
    }

    public List snapshotDevices() {
        return new ArrayList();
    }
}
