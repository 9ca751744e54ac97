/*
 * Both kinds act on the center activity, reached through the view holder. Kind 0 opens
 * FeedComments for the item with the activity's session store and a kind-9 PinCallback.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;

/** A post of the education center: kind 0 its comments action, kind 1 the whole card (details). */
public final class EducationalPostClickListener implements View.OnClickListener {
    public final EducationalPostViewHolder holder;
    public final JSONObject item;
    public final int kind;

    public EducationalPostClickListener(EducationalPostViewHolder holder, JSONObject item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EducationalCenterActivity activity = this.holder.activity;
        if (this.kind == 0) {
            FeedComments.open(activity, activity.sessionStore, this.item, new PinCallback(9, activity, this.item));
            return;
        }
        // Any kind other than 0 lands here and shows the item's details.
        activity.showDetailsDialog(this.item);
    }
}
