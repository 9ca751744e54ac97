/*
 * Runs one of five fixed actions on a universal-access screen, picked by the action code set at
 * construction, so one Runnable class can serve several posted tasks. Codes 0 and 3 request access
 * with "OPEN" and "DOWNLOAD", 1 opens the radio placeholder screen, 2 opens the educational
 * center, and every other code requests "STREAM".
 */
package unnamed;

import android.content.Intent;

import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.UniversalAccessActivity;

public final class ActionRunnable implements Runnable {
    public final /* synthetic */ int action;
    public final /* synthetic */ UniversalAccessActivity activity;

    public /* synthetic */ ActionRunnable(UniversalAccessActivity universalAccessActivity, int i) {
        this.action = i;
        this.activity = universalAccessActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UniversalAccessActivity universalAccessActivity;
        int i = this.action;
        universalAccessActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = UniversalAccessActivity.MODE_ALL;
                universalAccessActivity.requestAccess("OPEN");
                return;
            case 1:
                int i3 = UniversalAccessActivity.MODE_ALL;
                // The page id comes from the activity's pageInfo JSON, and optString yields an
                // empty string when the key is missing, so the extra is never null.
                universalAccessActivity.startActivity(
                        new Intent(universalAccessActivity, (Class<?>) RadioComingSoonActivity.class)
                                .putExtra("pageId", universalAccessActivity.pageInfo.optString("pageId")));
                return;
            case 2:
                int i4 = UniversalAccessActivity.MODE_ALL;
                universalAccessActivity.openEducationalCenter();
                return;
            case 3:
                int i5 = UniversalAccessActivity.MODE_ALL;
                universalAccessActivity.requestAccess("DOWNLOAD");
                return;
            default:
                int i6 = UniversalAccessActivity.MODE_ALL;
                universalAccessActivity.requestAccess("STREAM");
                return;
        }
    }
}
