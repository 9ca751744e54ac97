/*
 * Dispatches the public platform screen's buttons by the kind fixed at construction. Kinds 0 and 1
 * open the activity's create dialog for a fixed-amount or a fundraising item. Kinds 2, 5 and 6
 * build a form dialog from the activity's input helpers and hand its fields to a listener. Kind 3
 * opens the developer merchant screen, kind 4 asks the server for webhook deliveries using the
 * screen's session token, and any other kind reloads the reusable links. Every branch returns, so
 * one click runs exactly one action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.json.JSONObject;

import tellalin.malipo.activities.DeveloperMerchantActivity;
import tellalin.malipo.activities.PublicPlatformActivity;

/** The buttons of the public platform screen, one kind per button in the screen's order. */
public final class PlatformClickListener implements View.OnClickListener {
    public final PublicPlatformActivity activity;
    /**
     * Set by the screen when it binds each button; any value above 6 falls to the reusable-links
     * branch.
     */
    public final int kind;

    public PlatformClickListener(PublicPlatformActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PublicPlatformActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.showCreateDialog("FIXED_AMOUNT");
                return;
            case 1:
                activity.showCreateDialog("FUNDRAISING");
                return;
            case 2: {
                // The fields go into the form in creation order, so the dialog shows name, price,
                // billing cycle, days, maximum and description from top to bottom.
                LinearLayout form = activity.createFormLayout();
                EditText nameInput = activity.createInputField(InputType.TYPE_CLASS_TEXT, "Plan name");
                EditText priceInput = activity.createInputField(InputType.TYPE_CLASS_NUMBER, "Price (TZS)");
                Spinner cycleSpinner = new Spinner(activity);
                // The spinner lists the billing cycles on offer. The days field below it is
                // labelled for CUSTOM_DAYS only, but it is always shown, whatever cycle is picked.
                cycleSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                        new String[]{"WEEKLY", "MONTHLY", "QUARTERLY", "ANNUAL", "CUSTOM_DAYS"}));
                EditText daysInput = activity.createInputField(InputType.TYPE_CLASS_NUMBER, "Days (CUSTOM_DAYS)");
                EditText maxInput = activity.createInputField(InputType.TYPE_CLASS_NUMBER, "Max subscribers (optional)");
                EditText descriptionInput = activity.createInputField(InputType.TYPE_CLASS_TEXT, "Description");
                form.addView(nameInput);
                form.addView(priceInput);
                form.addView(cycleSpinner);
                form.addView(daysInput);
                form.addView(maxInput);
                form.addView(descriptionInput);
                // CREATE gets a null listener here and its real one after show(), because an
                // AlertDialog's buttons exist only once it is shown. A listener passed through
                // setPositiveButton would instead dismiss the dialog on every tap.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle("Create subscription plan")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("CREATE", null)
                        .show();
                // The dialog stays open until SubscriptionCallback closes it on a stored plan.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(dialog, nameInput, priceInput,
                        daysInput, maxInput, descriptionInput, cycleSpinner, activity));
                return;
            }
            case 3:
                activity.startActivity(new Intent(activity, DeveloperMerchantActivity.class));
                return;
            case 4: {
                DashboardCallback callback = new DashboardCallback(activity, 2);
                // When the request comes back null, nothing is sent and the click ends here.
                JSONObject request = ApiClient.buildSessionRequest(activity.sessionToken, callback);
                if (request == null) {
                    return;
                }
                ApiClient.invokeFunction("merchantListWebhookDeliveries", request, callback);
                return;
            }
            case 5: {
                LinearLayout form = activity.createFormLayout();
                // Plain text with the URI variation gives a keyboard suited to web addresses. The
                // label asks for HTTPS, but the field does not enforce it.
                EditText urlInput = activity.createInputField(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, "Webhook URL (HTTPS)");
                form.addView(urlInput);
                // Unlike the plan dialog, SAVE uses the builder's own listener, so the dialog
                // closes on the tap whatever the outcome.
                new AlertDialog.Builder(activity)
                        .setTitle("Update webhook URL")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("SAVE", new DialogActionListener(20, activity, urlInput))
                        .show();
                return;
            }
            case 6: {
                LinearLayout form = activity.createFormLayout();
                EditText orderInput = activity.createInputField(InputType.TYPE_CLASS_TEXT, "Order ID");
                EditText amountInput = activity.createInputField(InputType.TYPE_CLASS_NUMBER, "Amount (TZS)");
                EditText descriptionInput = activity.createInputField(InputType.TYPE_CLASS_TEXT, "Description");
                form.addView(orderInput);
                form.addView(amountInput);
                form.addView(descriptionInput);
                // DialogClickListener's default branch reads the order, amount and description.
                new AlertDialog.Builder(activity)
                        .setTitle("Sandbox test payment")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("CREATE",
                                new DialogClickListener(activity, amountInput, descriptionInput, orderInput, 6))
                        .show();
                return;
            }
            default:
                // Reached for kind 7 and for any other kind no case matches.
                activity.loadReusableLinks();
        }
    }
}
