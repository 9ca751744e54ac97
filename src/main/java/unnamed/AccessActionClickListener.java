/*
 * Click listener that hands a tap to the activity's openEntitlement, passing the content id and
 * title captured at construction along with an action string chosen from an integer code. Each
 * instance is bound to one activity and one code, so each button needs its own listener.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.MyUniversalAccessActivity;

public final class AccessActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. onClick maps 0 to OPEN, 1 to WATCH and 2 to DOWNLOAD, while 3, 4 and
     * any other value send an empty action string; for example, 7 behaves like 3.
     */
    public final int action;
    public final MyUniversalAccessActivity activity;
    public final String contentId;
    public final String title;

    public AccessActionClickListener(MyUniversalAccessActivity activity, String contentId, String title, int action) {
        this.action = action;
        this.activity = activity;
        this.contentId = contentId;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MyUniversalAccessActivity accessActivity = this.activity;
                int flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "OPEN");
                break;
            case 1:
                accessActivity = this.activity;
                flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "WATCH");
                break;
            case 2:
                accessActivity = this.activity;
                flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "DOWNLOAD");
                break;
            case 3:
                accessActivity = this.activity;
                flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "");
                break;
            case 4:
                accessActivity = this.activity;
                flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "");
                break;
            // Reached for negative codes and for any code above 4.
            default:
                accessActivity = this.activity;
                flags = MyUniversalAccessActivity.DEFAULT_FLAGS;
                accessActivity.openEntitlement(this.contentId, this.title, "");
        }

    }
}
