// Stand-in for a piece of Kotlin coroutines.
package unnamed;

import android.content.Context;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public static ListenerRegistry getInstance(Context context) {
        return null;
    }
    public Object listeners;
    public void updateRegistration() {
    }
    public boolean registered;
    public Object holder;
    public int intValue;
    public Object object2;
    public ListenerRegistry(CopyOnWriteArrayList entries, int intValue, Object object2) {
        this.entries = entries;
        this.intValue = intValue;
        this.object2 = object2;
    }
    public CopyOnWriteArrayList entries;
}
