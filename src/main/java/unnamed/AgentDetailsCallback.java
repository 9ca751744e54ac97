/*
 * Handles the reply to an agent-details lookup for TPayAgentActivity. On success it fills the
 * details view with agent name, code, cash, fee and total. It also writes the chosen code and
 * amount into one-element holder arrays that the activity shares, then enables the submit button.
 * On error it clears the code holder, disables submit and shows the message as a toast. The
 * confirm button is re-enabled on both paths, so another lookup can start.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

public final class AgentDetailsCallback implements DepositListener {
    public final long amount;
    public final TPayAgentActivity activity;
    public final String fallbackCode;
    public final Button confirmButton;
    /**
     * Each holder is a one-element array owned by the caller, so writes to index 0 are visible to
     * the activity.
     */
    public final long[] amountHolder;
    public final String[] codeHolder;
    public final Button submitButton;
    public final TextView detailsView;

    public AgentDetailsCallback(TPayAgentActivity activity, Button confirmButton, TextView detailsView, long amount, String fallbackCode, String[] codeHolder, long[] amountHolder, Button submitButton) {
        super();
        this.activity = activity;
        this.confirmButton = confirmButton;
        this.detailsView = detailsView;
        this.amount = amount;
        this.fallbackCode = fallbackCode;
        this.codeHolder = codeHolder;
        this.amountHolder = amountHolder;
        this.submitButton = submitButton;
    }

    @Override
    public final void onResponse(JSONObject response) {
        this.confirmButton.setEnabled(true);
        // A null response or a missing "data" object only shows the unavailable text; the holders
        // and the submit button are left as they were.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        if (data == null) {
            this.detailsView.setText("Agent details unavailable.");
        } else {
            String name = TPayAgentActivity.trimOrEmpty(data.optString("agentDisplayName"));
            String code = TPayAgentActivity.trimOrEmpty(data.optString("agentCode"));
            long cash = this.amount;
            // A server "amount" replaces the requested one, so 5000 requested and 4800 returned
            // shows CASH 4800. A missing fee or total shows 0.
            cash = data.optLong("amount", cash);
            long total = data.optLong("totalCustomerCharge", 0L);
            long fee = data.optLong("fee", 0L);
            boolean agentToAgent = data.optBoolean("agentToAgent", false);
            StringBuilder builder = new StringBuilder("AGENT: ").append(name.isEmpty() ? "Acme Agent" : name).append("\nCODE: ");
            // Empty name or code fall back to "Acme Agent" and fallbackCode. The agent-to-agent
            // note is passed as a separate suffix, and is empty when the flag is false.
            DrawableUtils.appendAndSet(builder.append(code.isEmpty() ? this.fallbackCode : code).append("\nCASH: TZS ")
                    .append(TPayAgentActivity.formatAmount(cash)).append(" \u2022 FEE: TZS ")
                    .append(TPayAgentActivity.formatAmount(fee)).append(" \u2022 TOTAL: TZS ")
                    .append(TPayAgentActivity.formatAmount(total)), agentToAgent ? "\n\nAGENT-TO-AGENT: NO SERVICE CHARGE" : "", this.detailsView);
            // The holders receive the constructor's fallback code and requested amount, not the
            // values parsed from the reply.
            this.codeHolder[0] = this.fallbackCode;
            this.amountHolder[0] = this.amount;
            this.submitButton.setEnabled(true);
        }
    }

    @Override
    public final void onError(String message) {
        this.confirmButton.setEnabled(true);
        // Clearing the code holder and disabling submit keep a failed lookup from being submitted
        // with a code set earlier.
        this.submitButton.setEnabled(false);
        this.codeHolder[0] = "";
        // Toast duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity, message, 1).show();
    }
}
