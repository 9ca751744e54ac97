// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public class AtomicHelper2 {
    public int intValue;

    public AtomicHelper2(int intValue) {
        this.intValue = intValue;
    }

    public boolean casListeners(AbstractFuture2 future, ListenerNode expect, ListenerNode update) {
        return false;
    }

    public boolean casValue(AbstractFuture2 future, Object expect, Object update) {
        return false;
    }

    public boolean casWaiters(AbstractFuture2 future, WaiterNode expect, WaiterNode update) {
        return false;
    }

    public ListenerNode getAndSetListeners(AbstractFuture2 future) {
        return null;
    }

    public WaiterNode getAndSetWaiters(AbstractFuture2 future) {
        return null;
    }

    public void setWaiterNext(WaiterNode waiter, WaiterNode next) {
    }

    public void setWaiterThread(WaiterNode waiter, Thread thread) {
    }

    public static ConfigurableOptions getElement(EmptyContext emptyContext, OptionsKey optionsKey) {
        return null;
    }

    public static SuspendWaiter minusKey(EmptyContext emptyContext, OptionsKey optionsKey) {
        return null;
    }

    public static int indexOf(int intValue) {
        return 0;
    }

    /** The remote module loader for the context. */
    public static ModuleLoader X(Context context) {
        return new ModuleLoader(context);
    }

    /** Loads classes of a Play services module into binders. */
    public static class ModuleLoader {
        public final Context context;

        public ModuleLoader(Context context) {
            this.context = context;
        }

        // No Play services module is installed beside the app, so no class can be loaded from one.
        public Object b(String className) throws ClassNotFoundException {
            throw new ClassNotFoundException(className);
        }
    }

    public static SuspendWaiter plus(EmptyContext emptyContext, SuspendWaiter suspendWaiter) {
        return null;
    }
}
