/*
 * Answers the review dialog's APPROVE or REJECT by building a second form dialog on the admin
 * activity. Both forms use the review notes input and the application id read from the item.
 * Approval adds an environment spinner and three number inputs, and hands them all to
 * DialogSubmitListener. Rejection hands only the notes to DialogActionListener2. Those listeners
 * send the decision from the positive button, while CANCEL just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;

/**
 * APPROVE (0) and REJECT (1) of the merchant review dialog. Each opens a second dialog: approval
 * asks for the environment, fee and payment limits, rejection for the review notes; its button
 * then sends the decision.
 */
public final class MerchantApplicationDecisionListener implements DialogInterface.OnClickListener {
    public final AdminMerchantApplicationsActivity activity;
    public final JSONObject item;
    public final int decision;

    public MerchantApplicationDecisionListener(AdminMerchantApplicationsActivity activity, JSONObject item, int decision) {
        this.activity = activity;
        this.item = item;
        this.decision = decision;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdminMerchantApplicationsActivity activity = this.activity;
        // optString gives the empty string when the item has no applicationId, and that empty id
        // is still passed on.
        String applicationId = item.optString("applicationId");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // The 18 dp and 8 dp paddings are converted to pixels by the activity, so the form keeps
        // the same spacing across screen densities.
        form.setPadding(activity.dpToPx(18), activity.dpToPx(8), activity.dpToPx(18), activity.dpToPx(8));
        EditText notesInput = activity.createInput("Review notes", "");
        // Only decision 0 approves; any other value falls through to the reject form.
        if (decision == 0) {
            Spinner environmentSpinner = new Spinner(activity);
            // LIVE is listed first, so it is the preselected environment.
            environmentSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                    new String[]{"LIVE", "SANDBOX"}));
            // The prefilled values are the ones the submit falls back to.
            EditText feeInput = activity.createInput("Fee (basis points)", "100");
            EditText minimumInput = activity.createInput("Minimum payment (TZS)", "100");
            EditText maximumInput = activity.createInput("Maximum payment (TZS)", "100000");
            form.addView(environmentSpinner);
            form.addView(feeInput);
            form.addView(minimumInput);
            form.addView(maximumInput);
            form.addView(notesInput);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Approve merchant").setView(form);
            builder.setNegativeButton("CANCEL", null);
            builder.setPositiveButton("APPROVE", new DialogSubmitListener(activity, applicationId, environmentSpinner,
                    feeInput, minimumInput, maximumInput, notesInput));
            builder.show();
            return;
        }
        // The reject form holds only the notes input.
        form.addView(notesInput);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Reject merchant").setView(form);
        builder.setNegativeButton("CANCEL", null);
        builder.setPositiveButton("REJECT", new DialogActionListener2(0, activity, applicationId, notesInput));
        builder.show();
    }
}
