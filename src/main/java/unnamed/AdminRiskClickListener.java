/*
 * Turns a button tap on the admin operations-risk screen into one action chosen by an integer code
 * that is fixed when the listener is built. Most codes follow the same order of steps. A
 * ResultCallback is bound to the activity, and a session payload is built from the activity's
 * sessionToken. Any extra fields come from the activity's input views at the moment of the tap.
 * The payload and that same callback are then passed to AdminApi.invokeFunction under a named
 * server function. The other codes open the dispute-resolution screen or hand an approve or reject
 * decision to the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminDisputeResolutionActivity;
import tellalin.malipo.activities.AdminOperationsRiskActivity;

public final class AdminRiskClickListener implements View.OnClickListener {
    /**
     * Supplies the session token, the input fields and the submitReviewAction method used by the
     * branches.
     */
    public final AdminOperationsRiskActivity activity;
    /**
     * Codes 0 to 12 have their own branches, and any other value falls through to the risk-alert
     * listing in the default branch.
     */
    public final int action;

    public AdminRiskClickListener(AdminOperationsRiskActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        AdminOperationsRiskActivity a = activity;
        switch (action) {
            case 0:
                // The callback is created first because buildSessionRequest receives it as well as
                // the later invocation.
                ResultCallback cb0 = new ResultCallback(a, 0);
                JSONObject p0 = AdminApi.buildSessionRequest(a.sessionToken, cb0);
                // A null payload means no server function is called for this tap.
                if (p0 != null) {
                    AdminApi.invokeFunction("adminGetFinancialDashboard", p0, cb0);
                }
                return;
            case 1:
                // Both texts are read on each tap, so later edits to the fields affect the next
                // request.
                String alertId = TextUtils2.getText(a.alertIdInput);
                String alertNotes = TextUtils2.getText(a.notesInput);
                ResultCallback cb1 = new ResultCallback(a, 0);
                JSONObject p1 = AdminApi.buildSessionRequest(a.sessionToken, cb1);
                if (p1 != null) {
                    try {
                        p1.put("alertId", alertId);
                        p1.put("status", "ACKNOWLEDGED");
                        p1.put("adminNotes", alertNotes);
                        // The same notes text is sent as both adminNotes and reason.
                        p1.put("reason", alertNotes);
                    } catch (Exception e) { cb1.onError("Could not prepare alert update."); return; }
                    AdminApi.invokeFunction("adminResolveRiskAlert", p1, cb1);
                }
                return;
            // Codes 2 and 3 both open the dispute-resolution screen and make no server call.
            case 2:
                a.startActivity(new Intent(a, AdminDisputeResolutionActivity.class));
                return;
            case 3:
                a.startActivity(new Intent(a, AdminDisputeResolutionActivity.class));
                return;
            case 4:
                ResultCallback cb4 = new ResultCallback(a, 0);
                JSONObject p4 = AdminApi.buildSessionRequest(a.sessionToken, cb4);
                if (p4 != null) {
                    // A failure to add the status filter is ignored, and the request is still
                    // sent.
                    try { p4.put("status", "ALL"); } catch (Exception ignored) {}
                    AdminApi.invokeFunction("adminListManualReviews", p4, cb4);
                }
                return;
            // Codes 5 and 6 pass only the decision string, and the activity builds that request
            // itself.
            case 5:
                a.submitReviewAction("APPROVE");
                return;
            case 6:
                a.submitReviewAction("REJECT");
                return;
            case 7:
                ResultCallback cb7 = new ResultCallback(a, 0);
                JSONObject p7 = AdminApi.buildSessionRequest(a.sessionToken, cb7);
                if (p7 != null) AdminApi.invokeFunction("adminGetAuditTrail", p7, cb7);
                return;
            case 8:
                // Only the export uses callback mode 1; every other branch here builds its
                // callback with mode 0.
                ResultCallback fCb = new ResultCallback(a, 1);
                JSONObject f = AdminApi.buildSessionRequest(a.sessionToken, fCb);
                if (f != null) {
                    try {
                        f.put("status", "ALL");
                        // The export always asks for status ALL, an empty merchantId and a limit
                        // of 5000, whatever the screen's inputs hold.
                        f.put("merchantId", "");
                        f.put("limit", 5000);
                    } catch (Exception ignored) {}
                    AdminApi.invokeFunction("adminExportFinancialReport", f, fCb);
                }
                return;
            case 9:
                ResultCallback cb9 = new ResultCallback(a, 0);
                JSONObject p9 = AdminApi.buildSessionRequest(a.sessionToken, cb9);
                if (p9 != null) {
                    AdminApi.invokeFunction("adminRunReconciliation", p9, cb9);
                }
                return;
            case 10:
                // The lookup query is taken from the user-id field, so codes 10, 11 and 12 all
                // read that same field.
                String query = TextUtils2.getText(a.userIdInput);
                ResultCallback cb10 = new ResultCallback(a, 0);
                JSONObject p10 = AdminApi.buildSessionRequest(a.sessionToken, cb10);
                if (p10 != null) {
                    try { p10.put("query", query); } catch (Exception e) { cb10.onError("Could not prepare risk lookup."); return; }
                    AdminApi.invokeFunction("adminLookupRiskSubject", p10, cb10);
                }
                return;
            case 11:
                String subjectId = TextUtils2.getText(a.userIdInput);
                String riskNotes = TextUtils2.getText(a.notesInput);
                ResultCallback cb11 = new ResultCallback(a, 0);
                JSONObject p11 = AdminApi.buildSessionRequest(a.sessionToken, cb11);
                if (p11 != null) {
                    try {
                        p11.put("subjectId", subjectId);
                        // Level, status and the manual-review flag are fixed, so only the subject
                        // id and the notes come from the user.
                        p11.put("riskLevel", "HIGH");
                        p11.put("riskStatus", "WATCHLIST");
                        p11.put("manualReviewRequired", true);
                        p11.put("riskNotes", riskNotes);
                        p11.put("reason", riskNotes);
                    } catch (Exception e) { cb11.onError("Could not prepare risk update."); return; }
                    AdminApi.invokeFunction("adminUpdateRiskProfile", p11, cb11);
                }
                return;
            case 12:
                String limitSubjectId = TextUtils2.getText(a.userIdInput);
                // The three amount limits are parsed by parseLongOrZero from their own fields.
                long perTransactionMax = AdminOperationsRiskActivity.parseLongOrZero(a.maxPerTransactionInput);
                long dailyAmountMax = AdminOperationsRiskActivity.parseLongOrZero(a.dailyMaxInput);
                long monthlyAmountMax = AdminOperationsRiskActivity.parseLongOrZero(a.monthlyMaxInput);
                ResultCallback cb12 = new ResultCallback(a, 0);
                JSONObject p12 = AdminApi.buildSessionRequest(a.sessionToken, cb12);
                if (p12 != null) {
                    try {
                        p12.put("subjectId", limitSubjectId);
                        p12.put("perTransactionMax", perTransactionMax);
                        p12.put("dailyAmountMax", dailyAmountMax);
                        p12.put("monthlyAmountMax", monthlyAmountMax);
                        // The count limits are fixed at 20 per day and 500 per month, whatever the
                        // inputs hold.
                        p12.put("dailyCountMax", 20);
                        p12.put("monthlyCountMax", 500);
                    } catch (Exception e) { cb12.onError("Could not prepare limits."); return; }
                    AdminApi.invokeFunction("adminSetAccountLimits", p12, cb12);
                }
                return;
            default:
                // Lists risk alerts with status ALL, and a failure to set that filter is ignored
                // as in code 4.
                ResultCallback cbDefault = new ResultCallback(a, 0);
                JSONObject pDefault = AdminApi.buildSessionRequest(a.sessionToken, cbDefault);
                if (pDefault != null) {
                    try { pDefault.put("status", "ALL"); } catch (Exception ignored) {}
                    AdminApi.invokeFunction("adminListRiskAlerts", pDefault, cbDefault);
                }
                return;
        }
    }
}
