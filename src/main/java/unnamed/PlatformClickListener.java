package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

import tellalin.malipo.activities.DeveloperMerchantActivity;
import tellalin.malipo.activities.PublicPlatformActivity;

/** The buttons of the public platform screen, one kind per button in the screen's order. */
public final class PlatformClickListener implements View.OnClickListener {
    public final PublicPlatformActivity activity;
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
            case 2:
                activity.showCreateDialog("SUBSCRIPTION");
                return;
            case 3:
                activity.startActivity(new Intent(activity, DeveloperMerchantActivity.class));
                return;
            case 4: {
                DashboardCallback callback = new DashboardCallback(activity, 2);
                JSONObject request = ApiClient.buildSessionRequest(activity.sessionToken, callback);
                if (request == null) {
                    return;
                }
                ApiClient.invokeFunction("merchantListWebhookDeliveries", request, callback);
                return;
            }
            case 5: {
                LinearLayout form = activity.createFormLayout();
                EditText urlInput = activity.createInputField(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, "Webhook URL (HTTPS)");
                form.addView(urlInput);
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
                activity.loadReusableLinks();
        }
    }
}
