/*
 * Passes one change notification on to every listener in the registry's set; dispatch runs on the
 * main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerDispatcher implements ChangeListener {
    public final ListenerRegistry registry;

    public ListenerDispatcher(ListenerRegistry registry) {
        this.registry = registry;
    }


    @Override
    public final void onChanged(boolean changed) {
        ObjectUtil.checkMainThread();
        ArrayList arrayList;
        // Copies the set under the registry's lock, then calls the listeners outside it, so a
        // listener can add or remove registrations without disturbing this loop. Call order
        // follows HashSet iteration and is unspecified.
        synchronized (this.registry) {
            arrayList = new ArrayList((HashSet) this.registry.listeners);
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i = i + 1) {
            ChangeListener changeListener = (ChangeListener) arrayList.get(i);
            changeListener.onChanged(changed);
        }
    }
}
