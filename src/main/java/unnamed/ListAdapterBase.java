/*
 * Base for list adapters: subclasses supply view holder creation, binding and item count. The
 * defaults report no stable id (-1) and a single view type (0). notifyDataChanged forwards to the
 * observable holding the registered observers.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapterBase extends BaseListAdapter
{
    public final int version;

    public final AdapterDataObservable observers = new AdapterDataObservable();
    public boolean hasStableIds;

    public ListAdapterBase()
    {
        version = 1;
        hasStableIds = false;
    }


    public abstract RecyclerView.ViewHolder onCreateViewHolder( ViewGroup layout, int layoutInflater );

    public abstract void onBindViewHolder( RecyclerView.ViewHolder cacheView, int position );

    public abstract int getItemCount();

    public long getItemId( int position )
    {
        return -1L;
    }

    public int getItemViewType( int position )
    {
        return 0;
    }

    public void onViewRecycled( RecyclerView.ViewHolder holder )
    {
    }

    public void onViewDetachedFromWindow( RecyclerView.ViewHolder holder )
    {
    }


    public final void notifyDataChanged()
    {
        observers.notifyChanged();
    }


}
