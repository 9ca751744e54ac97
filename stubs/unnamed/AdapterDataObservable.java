// Stand-in for AndroidX RecyclerView's AdapterDataObservable.
package unnamed;

import android.database.Observable;

import java.util.ArrayList;

/** Tells the lists that show an adapter that its items changed; each list binds all again. */
public class AdapterDataObservable extends Observable<Runnable> {
    public void notifyChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }

    public void notifyItemRangeInserted(int start, int count) {
        notifyChanged();
    }

    public void notifyRangeInserted(int start, int count) {
        notifyChanged();
    }

    public void notifyRangeChanged(int start, int count) {
        notifyChanged();
    }
}
