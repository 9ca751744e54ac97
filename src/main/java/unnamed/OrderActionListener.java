/*
 * Runs one order action, chosen by its code, for the given orders activity and order JSON. Seller
 * actions other than shipping go straight to the activity's updateOrderStatus. Shipping, refund
 * requests and reviews build small forms in AlertDialogs, and the server is called only from the
 * dialog's positive button. Buyer refund and review calls go through send. send builds a session
 * request with the order and product ids and a fresh request id, shows progress and calls the
 * function with retry. A new ApiErrorHandler of kind 1 takes each answer.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.UUID;

import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceOrdersActivity;

/**
 * The order buttons of the orders screen. Seller codes: 0 accept, 1 mark shipped (asks for the
 * carrier and tracking number), 2 mark delivered, 3 accept the refund, 4 reject it and open a
 * dispute. Buyer codes: 5 release the seller, 6 request a refund, 7 rate and review. Releases,
 * refunds and reviews are confirmed in a dialog first.
 */
public final class OrderActionListener implements Runnable {
    public final MarketplaceOrdersActivity activity;
    public final JSONObject order;
    /**
     * Codes 0 to 6 are matched. Any other value, including 7, opens the review form.
     */
    public final int action;

    public OrderActionListener(MarketplaceOrdersActivity activity, JSONObject order, int action) {
        this.activity = activity;
        this.order = order;
        this.action = action;
    }

    @Override
    public final void run() {
        MarketplaceOrdersActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.updateOrderStatus("ACCEPT", order);
                return;
            case 1: {
                LinearLayout form = form();
                // Carrier and tracking text are sent as typed, with no emptiness check, unlike the
                // refund reason and the rating.
                EditText carrier = input(form, "Carrier / courier", InputType.TYPE_CLASS_TEXT);
                EditText tracking = input(form, "Tracking number", InputType.TYPE_CLASS_TEXT);
                new AlertDialog.Builder(activity)
                        .setTitle("Mark shipped")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("MARK SHIPPED", (dialog, which) -> {
                            // Progress shows only after the dialog is confirmed. CANCEL leaves the
                            // order untouched.
                            activity.beginConfirming("Updating order");
                            // Shipping calls CloudRequests directly with the activity's token
                            // instead of going through send, so this class adds no request id to
                            // it.
                            CloudRequests.sendSellerOrderAction(activity.getSessionToken(), order.optString("orderId"), "SHIP",
                                    InputUtils.textOf(carrier), InputUtils.textOf(tracking), new ApiErrorHandler(activity, 1));
                        })
                        .show();
                return;
            }
            case 2:
                activity.updateOrderStatus("DELIVER", order);
                return;
            case 3:
                activity.updateOrderStatus("ACCEPT_REFUND", order);
                return;
            case 4:
                activity.updateOrderStatus("REJECT_REFUND", order);
                return;
            case 5:
                new AlertDialog.Builder(activity)
                        .setTitle("Release seller")
                        .setMessage("Confirm that you received the product. The protected payment is then released to the seller.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("RELEASE", new DialogActionListener(14, activity, order))
                        .show();
                return;
            case 6: {
                LinearLayout form = form();
                EditText reason = input(form, "Describe the problem", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                new AlertDialog.Builder(activity)
                        .setTitle("Request refund")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("SEND", (dialog, which) -> {
                            String text = InputUtils.textOf(reason);
                            // The builder's positive button has already closed the dialog, so
                            // after this toast the user must open the form again.
                            if (TextUtils.isEmpty(text)) {
                                Toast.makeText(activity, "Describe the problem first", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Passing a rating of 0 keeps the rating key out of the refund
                            // payload.
                            send("marketplaceBuyerRequestRefund", "Requesting refund", "MKTREF-", "reason", text, 0);
                        })
                        .show();
                return;
            }
            default: {
                LinearLayout form = form();
                EditText rating = input(form, "Rating from 1 to 5", InputType.TYPE_CLASS_NUMBER);
                EditText comment = input(form, "Your review", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                new AlertDialog.Builder(activity)
                        .setTitle("Rate & review")
                        .setView(form)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("SUBMIT", (dialog, which) -> {
                            int stars;
                            try {
                                // Blank or non-numeric text throws NumberFormatException and
                                // becomes 0, which the range check then rejects.
                                stars = Integer.parseInt(InputUtils.textOf(rating));
                            } catch (NumberFormatException e) {
                                stars = 0;
                            }
                            // For example, "5" passes, while "0", "6" or "abc" show the toast.
                            if (stars < 1 || stars > 5) {
                                Toast.makeText(activity, "Give a rating from 1 to 5", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The review comment may be empty; only the rating is checked.
                            send("marketplaceSubmitReview", "Sending review", "MKTREV-", "comment", InputUtils.textOf(comment), stars);
                        })
                        .show();
                return;
            }
        }
    }

    // A buyer request on this order; a rating above 0 goes with it.
    public final void send(String function, String progress, String requestPrefix, String textKey, String text, int rating) {
        // A new handler is made for each request, of the same kind 1 used for shipping.
        ApiErrorHandler callback = new ApiErrorHandler(activity, 1);
        JSONObject payload = ApiClient.buildSessionRequest(activity.getSessionToken(), callback);
        // A null payload ends the request before progress has started.
        if (payload == null) {
            return;
        }
        try {
            payload.put("orderId", order.optString("orderId"));
            payload.put("productId", order.optString("productId"));
            payload.put(textKey, text);
            if (rating > 0) {
                payload.put("rating", rating);
            }
            // A random UUID after the prefix gives each submission its own id, for example
            // "MKTREV-" followed by a 36-character UUID.
            payload.put("requestId", requestPrefix + UUID.randomUUID());
        } catch (Exception e) {
            // A failure while filling the payload is reported through the same handler, before
            // progress starts.
            callback.onFailure("Invalid order");
            return;
        }
        // Progress starts only after the payload is complete.
        activity.beginConfirming(progress);
        ApiClient.invokeFunctionWithRetry(function, payload, callback, 8000, 40000);
    }

    public final LinearLayout form() {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // Sets 18dp on the sides and 8dp on top, converted by the activity's dp helper, with no
        // bottom padding.
        form.setPadding(activity.dp(18), activity.dp(8), activity.dp(18), 0);
        return form;
    }

    /**
     * Each call adds a field below the previous one, so the order of calls is the order on screen.
     */
    public final EditText input(LinearLayout form, String hint, int inputType) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setInputType(inputType);
        form.addView(input);
        return input;
    }
}
