/*
 * Sends the user from a creator's channel to a related screen chosen by kind. Kinds 1 to 4 pass
 * the creator's user id as an extra, while kind 0 and the default pass nothing. Kinds 1 and 2 open
 * the same connections screen and differ only in the direction extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.CreatorConnectionsActivity;
import tellalin.malipo.activities.EducationOwnerManageActivity;
import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;

/**
 * A creator channel's shortcuts: kind 0 For You, 1 who the creator follows, 2 the followers, 3 the
 * creator's posts, 4 the creator's store, any other kind the owner's educational resources.
 */
public final class TabClickListener implements View.OnClickListener {
    public final CreatorChannelActivity activity;
    public final int kind;

    public TabClickListener(CreatorChannelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CreatorChannelActivity activity = this.activity;
        // The id is read when the tab is clicked, so it is the channel's current creator and not
        // the one at construction.
        String creatorUserId = activity.creatorUserId;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, ForYouActivity.class));
                break;
            case 1:
            case 2:
                // For example, kind 1 sends direction FOLLOWING and kind 2 sends FOLLOWERS.
                activity.startActivity(new Intent(activity, CreatorConnectionsActivity.class)
                        .putExtra("creatorUserId", creatorUserId)
                        .putExtra("direction", this.kind == 1 ? "FOLLOWING" : "FOLLOWERS"));
                break;
            case 3:
                // The extra keys differ per target: creatorFeedOwnerId here, and ownerUserId for
                // the store below.
                activity.startActivity(new Intent(activity, GeneralVideoFeedActivity.class)
                        .putExtra("creatorFeedOwnerId", creatorUserId));
                break;
            case 4:
                activity.startActivity(new Intent(activity, MarketplaceSellerStoreActivity.class)
                        .putExtra("ownerUserId", creatorUserId));
                break;
            // Any kind that is negative or above 4 lands here and opens the management screen with
            // no extras.
            default:
                activity.startActivity(new Intent(activity, EducationOwnerManageActivity.class));
                break;
        }
    }
}
