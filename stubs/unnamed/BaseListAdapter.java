// Stand-in for AndroidX RecyclerView's Adapter base.
package unnamed;

public abstract class BaseListAdapter {
    public abstract int getItemCount();

    public abstract void notifyDataChanged();

    public final void notifyDataSetChanged() {
        notifyDataChanged();
    }

    public final void refresh() {
        notifyDataChanged();
    }

    /** Frees views an adapter keeps beside its holders; none by default. */
    public void releaseViews() {
    }
}
