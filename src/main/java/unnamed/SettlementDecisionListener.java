/*
 * Turns a choice from the settlement dialog into an action name and asks the activity to open its
 * action dialog for that request.
 */
package unnamed;

import android.content.DialogInterface;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;

/** A decision on a settlement request: 0 approve, 1 and 3 reject, 2 mark paid. */
public final class SettlementDecisionListener implements DialogInterface.OnClickListener {
    public final AdminSettlementRequestsActivity activity;
    public final String requestId;
    public final int kind;

    public SettlementDecisionListener(AdminSettlementRequestsActivity activity, String requestId, int kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind other than 0 or 2 maps to REJECT, not only 1 and 3. For example, kind 4 would
        // also reject. The button index in which is ignored.
        String action = kind == 0 ? "APPROVE" : kind == 2 ? "MARK_PAID" : "REJECT";
        activity.showActionDialog(requestId, action);
    }
}
