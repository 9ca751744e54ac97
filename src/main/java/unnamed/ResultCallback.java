/*
 * Writes each admin risk response into the console's one result text view, replacing whatever was
 * there. A success appears as JSON indented by two spaces, and a failure appears as its message.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminOperationsRiskActivity;

/**
 * Shows an admin risk call's answer in the console's result text. Kind 0 is any action, kind 1
 * the financial report export.
 */
public final class ResultCallback implements ResponseCallback {
    public final AdminOperationsRiskActivity activity;
    public final int kind;

    public ResultCallback(AdminOperationsRiskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String text;
        try {
            // A null response shows as "{}". If indenting throws, the response's plain string form
            // is shown instead.
            text = response == null ? "{}" : response.toString(2);
        } catch (JSONException e) {
            text = String.valueOf(response);
        }
        activity.resultView.setText(kind == 1 ? "FINANCIAL REPORT\n" + text : text);
    }

    @Override
    public final void onFailure(String message) {
        showError(message);
    }

    /**
     * A null or empty message is replaced by "Request failed." so the view never goes blank.
     */
    public final void showError(String message) {
        activity.resultView.setText(message == null || message.isEmpty() ? "Request failed." : message);
    }
}
