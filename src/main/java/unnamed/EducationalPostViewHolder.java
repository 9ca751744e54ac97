/*
 * Row holder for a post list that keeps the owning activity, the row layout and eight text views
 * found once at construction, so binding does not need to search the layout again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class EducationalPostViewHolder extends RecyclerView.ViewHolder {
    public final EducationalCenterActivity activity;
    public final LinearLayout layout;
    public final TextView typeIconView;
    public final TextView creatorNameView;
    public final TextView postTimeView;
    public final TextView titleView;
    public final TextView metaView;
    public final TextView stateView;
    public final TextView lockView;
    public final TextView commentsActionView;

    public EducationalPostViewHolder(EducationalCenterActivity educationalCenterActivity, LinearLayout linearLayout) {
        super(linearLayout);
        this.activity = educationalCenterActivity;
        this.layout = linearLayout;
        // Views are looked up by tag, not id, so the row layout must tag each one with exactly
        // these strings. A missing tag leaves the field null, and a tagged view that is not a
        // TextView throws ClassCastException here.
        this.typeIconView = (TextView) linearLayout.findViewWithTag("typeIcon");
        this.creatorNameView = (TextView) linearLayout.findViewWithTag("creatorName");
        this.postTimeView = (TextView) linearLayout.findViewWithTag("postTime");
        this.titleView = (TextView) linearLayout.findViewWithTag("title");
        this.metaView = (TextView) linearLayout.findViewWithTag("meta");
        this.stateView = (TextView) linearLayout.findViewWithTag("state");
        this.lockView = (TextView) linearLayout.findViewWithTag("lock");
        this.commentsActionView = (TextView) linearLayout.findViewWithTag("commentsAction");
    }
}
