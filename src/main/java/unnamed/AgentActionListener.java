/*
 * Opens the review dialog for one T-Pay agent application and hands its inputs to
 * TPayAgentReviewClickListener. The action index picks the dialog title and the button label from
 * the two parallel arrays. Approve, edit and reactivate show every limit and commission field,
 * while reject and suspend show only notes. The form is prefilled from the application JSON, and
 * the submit listener is attached only after the dialog is shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentAdminActivity;

/**
 * Buttons on a T-Pay agent application: 0 approve and configure, 1 reject, 2 edit controls,
 * 3 suspend, 4 reactivate and configure. Each opens the review dialog; its submit button sends
 * the review with the action.
 */
public final class AgentActionListener implements View.OnClickListener {
    /**
     * Both arrays are indexed by action, so the action must lie in 0 to 4 and the two orders must
     * match.
     */
    public static final String[] ACTIONS = {"APPROVE", "REJECT", "UPDATE", "SUSPEND", "REACTIVATE"};
    public static final String[] TITLES = {"Approve T-Pay agent", "Reject application", "Edit agent controls", "Suspend agent", "Reactivate T-Pay agent"};

    public final TPayAgentAdminActivity activity;
    public final JSONObject application;
    public final int action;

    public AgentActionListener(TPayAgentAdminActivity activity, JSONObject application, int action) {
        this.activity = activity;
        this.application = application;
        this.action = action;
    }

    /**
     * Every input is created and prefilled, but only a shown one is added to the form with its
     * label; a hidden input still reaches the submit listener holding the application's current
     * value.
     */
    public final EditText field(LinearLayout form, String hint, String value, boolean numeric, boolean shown) {
        EditText input = new EditText(this.activity);
        input.setHint(hint);
        input.setText(value);
        input.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
        if (shown) {
            TextView label = new TextView(this.activity);
            label.setText(hint);
            form.addView(label);
            form.addView(input);
        }
        return input;
    }

    @Override
    public final void onClick(View view) {
        TPayAgentAdminActivity activity = this.activity;
        JSONObject app = this.application;
        // Reject and suspend only need a note; the limits go out unchanged and unchecked.
        boolean configure = this.action == 0 || this.action == 2 || this.action == 4;
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // Padding is 20 dp in pixels: at density 2.0 that is 40 px at the sides and 20 px on top,
        // with none at the bottom.
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        EditText agentCode = field(form, "Agent code (6 digits)", app.optString("agentCode"), true, configure);
        EditText agentName = field(form, "Customer-facing agent name", app.optString("agentDisplayName"), false, configure);
        // Missing keys fall back to defaults: minimum 1, maximum 5000000, and 0 for the daily
        // caps, which the labels read as unlimited.
        EditText cashInMin = field(form, "Cash-in minimum per transaction", String.valueOf(app.optLong("cashInMinTxn", 1)), true, configure);
        EditText cashInMax = field(form, "Cash-in maximum per transaction", String.valueOf(app.optLong("cashInMaxTxn", 5000000)), true, configure);
        EditText cashInDaily = field(form, "Cash-in daily maximum (0 = unlimited)", String.valueOf(app.optLong("cashInDailyLimit", 0)), true, configure);
        EditText cashInDailyCount = field(form, "Cash-in daily count (0 = unlimited)", String.valueOf(app.optLong("cashInDailyCountLimit", 0)), true, configure);
        EditText cashOutMin = field(form, "Cash-out minimum per transaction", String.valueOf(app.optLong("cashOutMinTxn", 1)), true, configure);
        EditText cashOutMax = field(form, "Cash-out maximum per transaction", String.valueOf(app.optLong("cashOutMaxTxn", 5000000)), true, configure);
        EditText cashOutDaily = field(form, "Cash-out daily maximum (0 = unlimited)", String.valueOf(app.optLong("cashOutDailyLimit", 0)), true, configure);
        EditText cashOutDailyCount = field(form, "Cash-out daily count (0 = unlimited)", String.valueOf(app.optLong("cashOutDailyCountLimit", 0)), true, configure);
        // Commissions are doubles, so absent values show as 15.0 and 20.0.
        EditText cashInCommission = field(form, "Cash-in commission %", String.valueOf(app.optDouble("cashInCommissionPercent", 15.0)), true, configure);
        EditText cashOutCommission = field(form, "Cash-out commission %", String.valueOf(app.optDouble("cashOutCommissionPercent", 20.0)), true, configure);
        // Notes are shown for every action.
        EditText notes = field(form, "Notes", "", false, true);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(form);

        AppDialog dialog = new AppDialog(activity);
        dialog.setTitle(TITLES[this.action]);
        dialog.setView(scroll);
        // The buttons are added without listeners here; the positive one gets its handler only in
        // the show listener below.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ACTIONS[this.action], (DialogInterface.OnClickListener) null);
        // The submit button is rewired once shown, so a failed check keeps the dialog open.
        TPayAgentReviewClickListener submit = new TPayAgentReviewClickListener(dialog, agentCode, agentName,
                cashInMin, cashInMax, cashInDaily, cashInDailyCount, cashOutMin, cashOutMax, cashOutDaily,
                cashOutDailyCount, cashInCommission, cashOutCommission, notes, ACTIONS[this.action], app, activity, configure);
        // The positive Button can be looked up only once the dialog is showing, so its listener is
        // set from the show callback.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(submit));
        dialog.show();
    }
}
