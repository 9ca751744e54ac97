/*
 * The header's layout params object is shared with the activity. Each click changes its height and
 * applies it again to the header, keeping the header size in step with whether the search bar is
 * shown. Kind 0 opens the bar, and any other kind takes the closing path.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import tellalin.malipo.activities.LiveVideosActivity;

/**
 * Opens (kind 0) or closes (kind 1) the LIVE search bar. The header grows from 84dp to 130dp to
 * hold the 46dp bar; closing clears the query and reloads the full list.
 */
public final class SearchToggleListener implements View.OnClickListener {
    public final LiveVideosActivity activity;
    public final FrameLayout.LayoutParams headerParams;
    public final int kind;

    public SearchToggleListener(LiveVideosActivity activity, FrameLayout.LayoutParams headerParams, int kind) {
        this.activity = activity;
        this.headerParams = headerParams;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveVideosActivity activity = this.activity;
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (kind == 0) {
            activity.searchBar.setVisibility(View.VISIBLE);
            // Setting the height alone does not resize the view; setLayoutParams on the next line
            // makes the header lay itself out again.
            headerParams.height = activity.dpToPx(130);
            activity.headerLayout.setLayoutParams(headerParams);
            activity.searchInput.requestFocus();
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the null check covers a
            // missing input service.
            if (keyboard != null) keyboard.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        // The query is cleared first, so a reopened bar starts empty; the list is then reloaded
        // with an empty query and the true flag.
        activity.searchInput.setText("");
        activity.searchBar.setVisibility(View.GONE);
        headerParams.height = activity.dpToPx(84);
        activity.headerLayout.setLayoutParams(headerParams);
        if (keyboard != null) keyboard.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        activity.loadLiveVideos("", true);
    }
}
