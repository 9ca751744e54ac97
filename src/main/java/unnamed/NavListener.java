/*
 * Maps the four bottom-bar items of the live screen to the screens they open, with one listener
 * per item. Each tap starts a new activity from the live screen and passes no extra data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;

/**
 * The live screen's bottom bar: 0 Home, 1 Add Post, 2 Radio24, 3 Profile. Each opens its screen.
 */
public final class NavListener implements View.OnClickListener {
    public final LiveVideosActivity activity;
    /**
     * The index of the bar item. Any value other than 0, 1 or 2 opens the profile, so item 3 is
     * handled by the default branch.
     */
    public final int item;

    public NavListener(LiveVideosActivity activity, int item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LiveVideosActivity activity = this.activity;
        switch (item) {
            case 0:
                activity.startActivity(new Intent(activity, ForYouActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, GeneralVideoUploadActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, RadioDiscoveryActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
        }
    }
}
