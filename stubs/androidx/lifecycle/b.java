// Stand-in for AndroidX Lifecycle's LiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class b {
    // The value that marks no pending value.
    public static final Object k = new Object();

    public final Object a = new Object();
    // The value posted and not yet set.
    public volatile Object f = k;
    public Object value;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    /** Sets the value and tells the observers. */
    public void j(Object newValue) {
        value = newValue;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(newValue);
        }
    }
}
