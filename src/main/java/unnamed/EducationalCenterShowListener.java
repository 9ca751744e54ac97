/*
 * When the dialog appears, replaces its window background with a drawable from the activity's
 * roundedBackground helper, sized with the activity's dp conversion. This happens on show because
 * the window exists once the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.Window;

import tellalin.malipo.activities.EducationalCenterActivity;

public final class EducationalCenterShowListener implements DialogInterface.OnShowListener {
    public final EducationalCenterActivity activity;
    public final AlertDialog2 dialog;

    public EducationalCenterShowListener(EducationalCenterActivity activity, AlertDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String[] labels = EducationalCenterActivity.categories;
        Window window = this.dialog.getWindow();
        // getWindow can return null, and styling is skipped then rather than failing.
        if (window != null) {
            EducationalCenterActivity activity = this.activity;
            window.setBackgroundDrawable(activity.roundedBackground(-1, activity.dp(26), 16777215, 0));
        }
    }
}
