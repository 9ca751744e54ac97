/*
 * Runs one posted piece of work chosen by kind, with target and payload cast to the types that
 * kind needs. Kinds 6 and 19 start a feed video only if the posted holder or card is still the
 * current one, so a post that is stale after scrolling does nothing. Kind 26 reposts itself every
 * minute while the home screen's refreshScheduled flag is set, so clearing that flag stops the
 * loop. Unknown kinds do nothing.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.MainActivity;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This shorthand is for posts that need no payload, such as kind 26; its argument order
     * differs from the three-argument form.
     */
    public DeferredAction(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6: {
                // The centred education holder starts playing once the list has settled.
                EducationVideoFeedActivity activity = (EducationVideoFeedActivity) this.target;
                EducationVideoHolder holder = (EducationVideoHolder) this.payload;
                // The check is by identity: if the user has moved to another holder since the
                // post, playback is skipped.
                if (activity.currentHolder == holder) {
                    EducationVideoFeedActivity.playVideo(activity, holder, holder.videoJson);
                }
                return;
            }
            case 9: {
                EducationalCenterActivity activity = (EducationalCenterActivity) this.target;
                activity.showDetailsDialog((JSONObject) this.payload);
                return;
            }
            case 19: {
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) this.target;
                VideoFeedCard card = (VideoFeedCard) this.payload;
                if (activity.activeVideo == card) {
                    card.playIfEligible();
                }
                return;
            }
            case 22: {
                // A followed creator, opened after the interstitial.
                ListCallback callback = (ListCallback) this.target;
                JSONObject creator = (JSONObject) this.payload;
                // The creator's userId and name go to the channel screen as extras; missing keys
                // give empty strings through optString.
                callback.activity.startActivity(new Intent(callback.activity, CreatorChannelActivity.class)
                        .putExtra("ownerUserId", creator.optString("userId"))
                        .putExtra("ownerName", creator.optString("name")));
                return;
            }
            case 26: {
                // The home screen's background refresh, once a minute while it is in front.
                MainActivity activity = (MainActivity) this.target;
                // A cleared flag ends the loop, because this run then posts nothing more.
                if (!activity.refreshScheduled) {
                    return;
                }
                activity.refreshBalance(false);
                activity.refreshNotificationCount();
                // Removing the runnable before posting keeps a single pending copy even if it was
                // posted more than once, so refreshes do not stack up.
                activity.mainHandler.removeCallbacks(this);
                activity.mainHandler.postDelayed(this, 60000L);
                return;
            }
            default:
                return;
        }
    }
}
