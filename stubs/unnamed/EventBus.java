// Stand-in for a piece of ExoPlayer: hands each posted event to every registered listener.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus {
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
