/*
 * Moves a video feed to a target item in two phases. Mode 0 scrolls and then posts mode 1. Mode 1,
 * which is any nonzero mode, makes sure a player is attached, prefetches near the item and, while
 * focusApplied is unset, can open comments on that item. A negative index skips the targeted
 * steps, and the list scrolls to the top only while loading is visible.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class VideoFeedUpdater implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ EducationVideoFeedActivity activity;
    public final /* synthetic */ int index;
    public final /* synthetic */ ArrayList items;

    public /* synthetic */ VideoFeedUpdater(EducationVideoFeedActivity activity, int index, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EducationVideoFeedActivity activity;
        int index;
        ArrayList items;
        int mode;
        mode = this.mode;
        items = this.items;
        index = this.index;
        activity = this.activity;
        switch (mode) {
            case 0:
                if (index >= 0) {
                    activity.feedList.scrollToPosition(index);
                } else if (activity.loadingVisible) {
                    activity.feedList.scrollToPosition(0);
                }
                // With a target, the follow-up is posted 180 ms later. Without one it is posted
                // with no delay but still runs on a later pass of the list's message queue.
                activity.feedList.postDelayed(new VideoFeedUpdater(activity, index, items, 1), index >= 0 ? 180L : 0L);
                return;
            default:
                if (activity.loadingVisible) {
                    activity.ensureCurrentPlayer();
                    // If loading is still visible and ensureCurrentPlayer left no current holder,
                    // a ScrollRunnable retry is scheduled 90 ms later.
                    if (activity.currentHolder == null && activity.loadingVisible) {
                        activity.feedList.postDelayed(new ScrollRunnable(activity, 6, 2), 90L);
                    }
                } else {
                    activity.ensureCurrentPlayer();
                }
                activity.prefetchNearby(Math.max(0, index));
                // Setting focusApplied first makes comment opening happen at most once while the
                // flag stays set. items.get(index) needs index to be below items.size().
                if (index >= 0 && !activity.focusApplied) {
                    activity.focusApplied = true;
                    if (activity.openCommentsRequested) {
                        JSONObject jSONObject = (JSONObject) items.get(index);
                        FeedComments.open(activity, activity.session, jSONObject, new PinCallback(9, activity, jSONObject));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
