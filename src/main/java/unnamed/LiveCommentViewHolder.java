/*
 * RecyclerView view holder keeping references to nine text views of one list row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveCommentViewHolder extends RecyclerView.ViewHolder
{

	public TextView badgeView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView priceView;
	public TextView dateView;
	public TextView statusView;
	public TextView countView;
	public TextView detailView;
	public TextView footerView;

	public LiveCommentViewHolder(View view)
	{
		// Only the row view is stored; the text view fields stay null until assigned.
		super(view);
	}
}
