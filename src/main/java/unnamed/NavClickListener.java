/*
 * Routes each tap on the radio discovery screen by the action code fixed when the listener is
 * built. Codes 0 and 6 and above open the studio or edit screen only when the activity reports a
 * non-empty session token, and otherwise open sign-in. Codes 1 and 5 switch the same screen
 * between following and all stations through setFollowingMode. Codes 2 and 3 show or hide the
 * search bar, and 4 opens the For You screen. Each button gets its own instance, which reads the
 * activity's state at tap time.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.SignInActivity;

/**
 * The radio discovery screen's buttons: 0 My Radio, 1 Following, 2 open search, 3 close search,
 * 4 Home, 5 All Stations, 6 Create. My Radio and Create need a session, else sign-in opens.
 */
public final class NavClickListener implements View.OnClickListener {
    public final RadioDiscoveryActivity activity;
    /**
     * The button's code. Values outside 0–5 fall to the default branch, which handles them the
     * same as 6 (Create).
     */
    public final int action;

    public NavClickListener(RadioDiscoveryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RadioDiscoveryActivity activity = this.activity;
        switch (action) {
            case 0:
                // TextUtils.isEmpty treats a null token and an empty token alike, so both count as
                // signed out and lead to sign-in instead of the studio.
                if (TextUtils.isEmpty(activity.getSessionToken())) {
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                    return;
                }
                activity.startActivity(new Intent(activity, RadioStudioActivity.class));
                return;
            case 1:
                activity.setFollowingMode(true);
                return;
            case 2:
                activity.searchBar.setVisibility(View.VISIBLE);
                // Focus moves to the input so typing can start as soon as the bar appears.
                activity.searchInput.requestFocus();
                return;
            case 3:
                // Clearing the text makes the text watcher reload the unfiltered list.
                activity.searchInput.setText("");
                activity.searchBar.setVisibility(View.GONE);
                return;
            case 4:
                activity.startActivity(new Intent(activity, ForYouActivity.class));
                return;
            case 5:
                activity.setFollowingMode(false);
                return;
            default:
                // The same session check as My Radio, here guarding the edit screen.
                if (TextUtils.isEmpty(activity.getSessionToken())) {
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                    return;
                }
                activity.startActivity(new Intent(activity, RadioEditActivity.class));
                return;
        }
    }
}
