// Stand-in for AndroidX AppCompat AppCompatSpinner.DropDownAdapter.
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/** Shows a spinner adapter's dropdown views as a list. */
public class DropdownListAdapter implements ListAdapter, SpinnerAdapter {
    public final SpinnerAdapter adapter;

    /**
     * Takes no dropdown theme, so a ThemedSpinnerAdapter's dropdown view theme is never set.
     * AppCompat's adapter passes the spinner's popup theme to such an adapter.
     */
    public DropdownListAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter == null ? -1 : adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return adapter == null ? null : adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter instanceof ListAdapter ? ((ListAdapter) adapter).areAllItemsEnabled() : true;
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter instanceof ListAdapter ? ((ListAdapter) adapter).isEnabled(position) : true;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
