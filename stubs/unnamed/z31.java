// Stand-in for AndroidX RecyclerView's DiffUtil.DiffResult.
package unnamed;

public final class z31 {
    /** Dispatches the updates to the adapter. */
    public void a(ListAdapterBase adapter) {
        adapter.notifyDataChanged();
    }
}
