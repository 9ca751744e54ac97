/*
 * Handles the responses of merchant requests for DeveloperMerchantActivity, in one of two modes
 * set at construction. Mode 0 rebuilds the activity's content container from the response's data
 * object. It shows a merchant summary if data has a merchant, otherwise the application status,
 * otherwise an invitation to apply. Any other mode treats the response as the result of submitting
 * an application: it shows a long toast and reloads the dashboard. The buttons it adds carry
 * MerchantActionListener codes 1 to 5, which route clicks back to the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.activities.DeveloperMerchantActivity;

public final class MerchantCallback implements ResponseCallback {
  public final int mode;
  public final DeveloperMerchantActivity activity;

  public MerchantCallback(DeveloperMerchantActivity developerMerchantActivity, int mode) {
    this.mode = mode;
    this.activity = developerMerchantActivity;
  }

  @Override
  public final void onFailure(String message) {
    if (mode != 0) {
      Toast.makeText(activity, message, 1).show();
      return;
    }
    // Refresh is re-enabled on failure just as on success, so the user can retry. The error goes
    // to the status line rather than a toast.
    activity.refreshButton.setEnabled(true);
    activity.statusText.setText(message);
  }

  @Override
  public final void onSuccess(JSONObject response) {
    if (mode != 0) {
      Toast.makeText(activity, "Merchant application submitted successfully", 1).show();
      activity.loadDashboard();
      return;
    }
    activity.refreshButton.setEnabled(true);
    // A missing data object makes merchant and application both null and canCreateLinks false,
    // which falls through to the apply prompt.
    JSONObject data = response.optJSONObject("data");
    final JSONObject merchant =
        data == null ? null : data.optJSONObject("merchant");
    JSONObject application =
        data == null
            ? null
            : data.optJSONObject("application");
    boolean canCreateLinks =
        data != null && data.optBoolean("canCreatePaymentLinks", false);
    // Keeps only the container's first four children and drops the rest, so each refresh replaces
    // the previously added cards instead of stacking new ones under them.
    while (activity.contentContainer.getChildCount() > 4) {
      ViewGroup viewGroup = activity.contentContainer;
      viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
    }
    if (merchant != null) {
      String name =
          merchant.optString("displayName", merchant.optString("businessName", "Merchant"));
      String status = merchant.optString("status", "UNKNOWN");
      TextView textView = activity.statusText;
      StringBuilder sb = new StringBuilder();
      sb.append(name);
      sb.append("\nStatus: ");
      sb.append(status);
      sb.append(" • ");
      sb.append(merchant.optString("environment", "TEST"));
      textView.setText(sb.toString());
      activity.contentContainer.addView(activity.createInfoCard("Merchant ID", merchant.optString("merchantId", "-")));
      activity.contentContainer.addView(
          activity.createInfoCard(
              "Available balance", "TZS " + merchant.optLong("availableBalance", 0L)));
      activity.contentContainer.addView(
          activity.createInfoCard(
              "Fee",
              String.format(Locale.US, "%.2f%%", Double.valueOf(merchant.optInt("feeBps", 0) / 100.0))));
      activity.contentContainer.addView(
          activity.createInfoCard(
                  "Payment limits", "TZS " + merchant.optLong("minimumPaymentAmount", 0L) + " – " + merchant.optLong("maximumPaymentAmount", 0L)));
      View createLinkButton = activity.createActionButton("CREATE PAYMENT LINK");
      // The button is added in every merchant case but stays disabled unless the response allows
      // link creation; the note added below explains why.
      createLinkButton.setEnabled(canCreateLinks);
      createLinkButton.setOnClickListener(new MerchantActionListener(activity, 1));
      activity.contentContainer.addView(createLinkButton);
      View linksButton = activity.createActionButton("MY PAYMENT LINKS");
      linksButton.setOnClickListener(new MerchantActionListener(activity, 2));
      activity.contentContainer.addView(linksButton);
      View suiteButton = activity.createActionButton("BUSINESS SUITE & ANALYTICS");
      suiteButton.setOnClickListener(new MerchantActionListener(activity, 3));
      activity.contentContainer.addView(suiteButton);
      if (!canCreateLinks) {
        activity.contentContainer.addView(
            activity.createTextView(
                14,
                "Payment link creation is disabled until the merchant is ACTIVE and payments are enabled.",
                false));
        return;
      }
      return;
    }
    // Only reached when there is no merchant, so an existing merchant always takes precedence over
    // an application.
    if (application != null) {
      String status = application.optString("status", "PENDING_REVIEW");
      TextView textView = activity.statusText;
      StringBuilder sb = new StringBuilder();
      JsonText.appendOptString(application, "businessName", "Merchant application", sb, "\nApplication status: ");
      TextFormat.appendAndSetText(sb, status, textView);
      activity.contentContainer.addView(
          activity.createInfoCard(
                  "Application ID", application.optString("applicationId", "-")));
      String reviewNotes = application.optString("reviewNotes", "");
      if (!TextUtils.isEmpty(reviewNotes)) {
        activity.contentContainer.addView(
            activity.createInfoCard("Review notes", reviewNotes));
      }
      // Only a rejected application, matched case-insensitively, offers resubmission. Any other
      // status, including the PENDING_REVIEW default, shows the under-review note.
      if ("REJECTED".equalsIgnoreCase(status)) {
        View resubmitButton = activity.createActionButton("SUBMIT NEW APPLICATION");
        resubmitButton.setOnClickListener(new MerchantActionListener(activity, 4));
        activity.contentContainer.addView(resubmitButton);
        return;
      }
      activity.contentContainer.addView(
          activity.createTextView(
                  15,
              "Your application is under review. The merchant dashboard unlocks automatically after administrator approval.",
                  false));
      return;
    }
    activity.statusText.setText("You are not yet an approved merchant.");
    View applyButton = activity.createActionButton("APPLY TO BECOME A MERCHANT");
    applyButton.setOnClickListener(new MerchantActionListener(activity, 5));
    activity.contentContainer.addView(applyButton);
    activity.contentContainer.addView(
        activity.createTextView(
                15,
            "Approved merchants can create shareable checkout links, view payments, cancel unpaid links and receive wallet payments.",
                false));
  }
}
