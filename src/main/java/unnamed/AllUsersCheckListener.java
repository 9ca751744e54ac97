/*
 * Keeps the phone field and the contact picker in step with the all-users checkbox on the admin
 * notification screen. While the box is checked, both are locked, and the picker is dimmed to show
 * it. Clearing the box unlocks them again.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import tellalin.malipo.activities.AdminNotificationsActivity;

/** "All users" on the admin notification screen: when checked, no single recipient is picked. */
public final class AllUsersCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final AdminNotificationsActivity activity;
    public final View pickContactButton;

    public AllUsersCheckListener(int kind, AdminNotificationsActivity activity, View pickContactButton) {
        this.kind = kind;
        this.activity = activity;
        this.pickContactButton = pickContactButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.activity.phoneInput.setEnabled(!checked);
        // The number is cleared only when the box becomes checked, so unchecking it leaves an
        // empty field rather than restoring an earlier number.
        if (checked) this.activity.phoneInput.setText("");
        this.pickContactButton.setEnabled(!checked);
        this.pickContactButton.setAlpha(checked ? 0.4f : 1.0f);
    }
}
