/*
 * Routes taps on either video feed's top bar, search bar and bottom navigation. onClick picks the
 * feed by the activity's runtime type, then the action by kind. Every navigation goes through
 * open, which sends a signed-out user to that feed's own sign-in instead of the target screen.
 * showSearch and hideSearch use the activity's keyboard service to open and close the search bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MarketplaceHubActivity;
import tellalin.malipo.activities.NotificationActivity;

/**
 * The top bar, search bar and bottom navigation of the two video feeds. The numbers differ:
 * general feed 0 add video, 1 educational, 2 account, 3 notifications, 4 search, 5 close search,
 * 6 home, 7 marketplace; education feed 0 search, 1 add video, 2 educational, 3 account,
 * 4 notifications, 5 close search, 6 videos, 7 marketplace.
 */
public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public FeedClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any activity that is not the general feed is cast to the education feed below, so the
        // listener must be built with one of these two screens.
        if (this.activity instanceof GeneralVideoFeedActivity) {
            GeneralVideoFeedActivity feed = (GeneralVideoFeedActivity) this.activity;
            // Kinds 0 to 6 are matched one by one; 7 and any other value, negative or larger, open
            // the marketplace.
            switch (this.kind) {
                case 0: open("ADD_VIDEO", GeneralVideoUploadActivity.class); return;
                case 1: open("EDUCATIONAL", EducationalCenterActivity.class); return;
                case 2: open("ACCOUNT", MainActivity.class); return;
                case 3: open("NOTIFICATIONS", NotificationActivity.class); return;
                case 4: showSearch(feed.searchBar, feed.searchField); return;
                // The query text is cleared before the held videos are filtered again, so the
                // filter runs with the search field already empty.
                case 5:
                    hideSearch(feed.searchBar, feed.searchField);
                    feed.applyFilters();
                    return;
                // Home jumps to the first item only when the list exists, then refreshes the feed
                // with the flag set to true.
                case 6:
                    if (feed.recyclerView != null) feed.recyclerView.scrollToPosition(0);
                    feed.refreshFeed(true);
                    return;
                default: open("MARKETPLACE", MarketplaceHubActivity.class); return;
            }
        }
        EducationVideoFeedActivity feed = (EducationVideoFeedActivity) this.activity;
        // The education feed numbers its buttons differently: here 0 opens search, and 1 opens the
        // PDF sell screen under the ADD_VIDEO action.
        switch (this.kind) {
            case 0: showSearch(feed.searchBar, feed.searchInput); return;
            case 1: open("ADD_VIDEO", EducationalSellPdfActivity.class); return;
            case 2: open("EDUCATIONAL", EducationalCenterActivity.class); return;
            case 3: open("ACCOUNT", MainActivity.class); return;
            case 4: open("NOTIFICATIONS", NotificationActivity.class); return;
            case 5:
                hideSearch(feed.searchBar, feed.searchInput);
                feed.applyFilter();
                return;
            case 6:
                if (feed.feedList != null) feed.feedList.scrollToPosition(0);
                feed.refreshFeed(true);
                return;
            default: open("MARKETPLACE", MarketplaceHubActivity.class); return;
        }
    }

    /** Signed out, the feed's sign-in takes the action and opens the screen afterwards. */
    public final void open(String action, Class<?> screen) {
        // The two feeds name their sign-in methods differently. Both get the action string and
        // null, and the tap then ends without starting any screen.
        if (this.activity instanceof GeneralVideoFeedActivity) {
            GeneralVideoFeedActivity feed = (GeneralVideoFeedActivity) this.activity;
            if (!feed.isSignedIn()) {
                feed.launchSignIn(action, null);
                return;
            }
        } else {
            EducationVideoFeedActivity feed = (EducationVideoFeedActivity) this.activity;
            if (!feed.isSignedIn()) {
                feed.openSignIn(action, null);
                return;
            }
        }
        Intent intent = new Intent(this.activity, screen);
        // For the account screen, CLEAR_TOP with SINGLE_TOP reuses an instance already in the task
        // and finishes the screens above it, instead of stacking a second copy.
        if (screen == MainActivity.class) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        this.activity.startActivity(intent);
    }

    public final void showSearch(View searchBar, EditText input) {
        searchBar.setVisibility(View.VISIBLE);
        // bringToFront raises the bar above its siblings in the same parent, so the feed content
        // drawn there does not cover it.
        searchBar.bringToFront();
        input.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested only when the service exists. SHOW_IMPLICIT marks the request
        // as not made directly by the user, so the system may decline it.
        if (keyboard != null) keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void hideSearch(View searchBar, EditText input) {
        // The text is cleared first, so the next opening starts empty. The keyboard is closed
        // through the input's window token before the bar is set to GONE.
        input.setText("");
        InputMethodManager keyboard = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) keyboard.hideSoftInputFromWindow(input.getWindowToken(), 0);
        searchBar.setVisibility(View.GONE);
    }
}
