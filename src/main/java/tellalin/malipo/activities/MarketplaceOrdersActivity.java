/*
 * Shows the signed-in user's marketplace orders as cards, with action buttons that depend on
 * whether the user is the seller and on each order's status. onCreate builds a fixed header, a
 * status label and a scrollable list. If a cached order list in preferences is at most five
 * minutes old, onCreate paints it, then always asks the backend through loadOrders. renderOrders
 * rebuilds the whole list from a JSON array, and updateOrderStatus sends a seller action after
 * beginConfirming marks the screen busy. statusLabel, ordersContainer and currentUserId are set in
 * onCreate and must exist before renderOrders or loadOrders runs.
 */
package tellalin.malipo.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiErrorHandler;
import unnamed.BalanceClickListener;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.ClickActionRouter;
import unnamed.ImageLoader;
import unnamed.OrderActionListener;
import unnamed.SessionStore2;

public class MarketplaceOrdersActivity extends BaseActivity {

    public static final int defaultMode = 0;

    /**
     * Session preference store, read for the user id and the wallet session token.
     */
    public SessionStore2 sessionPrefs;
    /**
     * Holds one card per order; renderOrders empties and refills it on every call.
     */
    public LinearLayout ordersContainer;
    public TextView statusLabel;
    /**
     * Read once in onCreate and compared with each order's sellerUserId to choose the seller or
     * buyer view; a null id shows every order as a buyer order.
     */
    public String currentUserId;
    /**
     * Set to true by beginConfirming while an order action is being sent.
     */
    public boolean confirming = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionPrefs = new SessionStore2(
                getApplicationContext(), 0);

        currentUserId = sessionPrefs.getString("userId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(22), dp(16), dp(18));
        root.setBackgroundColor(0xFFF4F7FB);

        root.addView(makeTextView(
                12,
                0xFF078A58,
                "T-PAY • MARKETPLACE ORDERS",
                true));

        root.addView(makeTextView(
                27,
                0xFF071D31,
                "Buyer & Seller Protection Center",
                true));

        root.addView(makeTextView(
                13,
                0xFF64748B,
                "Track protected payments, shipping, delivery confirmation, refunds and seller release from one place.",
                false));

        Button refresh = new Button(this);
        refresh.setText("REFRESH ORDERS");
        refresh.setOnClickListener(new BalanceClickListener(this, 14));
        root.addView(refresh);

        statusLabel = makeTextView(
                12,
                0xFF64748B,
                "Loading...",
                false);

        root.addView(statusLabel);

        ScrollView scroll = new ScrollView(this);

        ordersContainer = new LinearLayout(this);
        ordersContainer.setOrientation(LinearLayout.VERTICAL);

        scroll.addView(ordersContainer);

        // Height 0 with weight 1 makes the scroll view take all height left after the header,
        // button and status label, so only the order list scrolls.
        root.addView(scroll, new LinearLayout.LayoutParams(
                -1, 0, 1.0F));

        setContentView(root);

        boolean rendered = false;

        try {
            // Cached orders put content on screen before the network call returns. Any failure
            // reading or parsing the cache is swallowed, and the screen waits for loadOrders
            // instead.
            SharedPreferences cache =
                    getSharedPreferences(
                            "marketplace_orders_cache_v2",
                            MODE_PRIVATE);

            // A missing timestamp reads as 0, which makes the computed age huge, so an entry
            // without a time is never treated as fresh.
            long time = cache.getLong("time", 0L);
            String items = cache.getString("items", "");

            // Fresh means at most 300000 ms (5 × 60 × 1000) old. For example, a list cached 4
            // minutes ago (240000 ms) is shown, and one cached 6 minutes ago (360000 ms) is not.
            if (!items.isEmpty()
                    && System.currentTimeMillis() - time
                    <= 5L * 60L * 1000L) {
                renderOrders(new JSONArray(items));
                statusLabel.setText(
                        "Showing recent orders • refreshing securely...");
                rendered = true;
            }
        } catch (Exception ignored) {
        }

        // Passing rendered as silent keeps the "Showing recent orders" text when cached data is
        // already on screen, instead of replacing it with the refresh message.
        loadOrders(rendered);
    }

    /**
     * Asks the marketplaceListOrders function for the user's orders using the wallet session
     * token; the reply and any error go to ApiErrorHandler with code 0.
     */
    public final void loadOrders(boolean silent) {
        if (!silent) {
            statusLabel.setText(
                    "Refreshing protected orders...");
        }

        String token = getSessionToken();

        ApiErrorHandler callback =
                new ApiErrorHandler(this, 0);

        JSONObject data =
                CloudRequests.buildSessionRequest(
                        token,
                        callback);

        // No request is sent when buildSessionRequest returns null.
        if (data != null) {
            CloudRequests.invokeFunctionWithRetry(
                    "marketplaceListOrders",
                    data,
                    callback,
                    8000,
                    20000);
        }
    }

    /**
     * Replaces the whole list with one card per JSON object in orders, skipping entries that are
     * not objects; the count label is taken from the array length before any skipping.
     */
    public final void renderOrders(JSONArray orders) {
        ordersContainer.removeAllViews();

        int count = orders.length();

        statusLabel.setText(
                count + " marketplace order(s)");

        if (count == 0) {
            TextView empty = makeTextView(
                    15,
                    0xFF64748B,
                    "No protected marketplace orders yet.",
                    false);

            ordersContainer.addView(empty);
            return;
        }

        for (int index = 0; index < count; index++) {
            JSONObject order =
                    orders.optJSONObject(index);

            if (order == null) {
                continue;
            }

            // optString returns an empty string for a missing key, so a missing sellerUserId reads
            // as empty.
            String ownerId =
                    order.optString(
                            "sellerUserId");

            boolean seller =
                    currentUserId != null
                            && currentUserId.equals(ownerId);

            // A missing status reads as an empty string, which matches none of the named statuses
            // below.
            String status =
                    order.optString("status");

            LinearLayout card =
                    new LinearLayout(this);

            card.setOrientation(
                    LinearLayout.VERTICAL);

            card.setPadding(
                    dp(12),
                    dp(12),
                    dp(12),
                    dp(12));

            card.setBackgroundColor(
                    Color.WHITE);

            ImageView image =
                    new ImageView(this);

            image.setScaleType(
                    ImageView.ScaleType.CENTER_CROP);

            ImageLoader.load(
                        image,
                        order.optString(
                                "productImageUrl"));

            card.addView(
                    image,
                    new LinearLayout.LayoutParams(
                            -1,
                            dp(160)));

            // The header line is green only for COMPLETED and orange for every other status.
            // Underscores become spaces, e.g. SELLER_ACCEPTED on a seller's order shows as "SELLER
            // ORDER • SELLER ACCEPTED".
            card.addView(
                    makeTextView(
                            12,
                            status.equals("COMPLETED")
                                    ? 0xFF078A58
                                    : 0xFFC2410C,
                            (seller
                                    ? "SELLER ORDER"
                                    : "BUYER ORDER")
                                    + " • "
                                    + status.replace(
                                    "_",
                                    " "),
                            true));

            card.addView(
                    makeTextView(
                            19,
                            0xFF071D31,
                            order.optString(
                                    "productTitle"),
                            true));

            // The amount is grouped by thousands with no decimals, e.g. 1250000 shows as "TZS
            // 1,250,000" in a locale that groups with commas.
            card.addView(
                    makeTextView(
                            13,
                            0xFF475569,
                            "TZS "
                                    + new DecimalFormat(
                                    "#,###")
                                    .format(
                                            order.optLong(
                                                    "amount"))
                                    + " • Qty "
                                    + order.optInt(
                                    "quantity")
                                    + "\nOrder: "
                                    + order.optString(
                                    "orderId")
                                    + "\nPayment: "
                                    + order.optString(
                                    "paymentId"),
                            false));

            String tracking =
                    order.optString(
                            "trackingNumber");

            // The carrier line appears only when a tracking number is present; the carrier text
            // itself may still be blank.
            if (!tracking.isEmpty()) {
                card.addView(
                        makeTextView(
                                13,
                                0xFF173B6D,
                                "🚚 "
                                        + order.optString(
                                        "carrier")
                                        + " • "
                                        + tracking,
                                true));
            }

            // Seller buttons by status: PAID_HELD gets accept and mark-shipped, and
            // SELLER_ACCEPTED gets mark-shipped only. SHIPPED gets mark-delivered, and
            // REFUND_REQUESTED gets accept-refund plus reject/dispute. Any other status adds no
            // seller button.
            if (seller) {
                if (status.equals(
                        "PAID_HELD")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 0),
                                    "ACCEPT ORDER"));
                }

                if (status.equals(
                        "PAID_HELD")
                        || status.equals(
                        "SELLER_ACCEPTED")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 1),
                                    "MARK SHIPPED"));
                }

                if (status.equals(
                        "SHIPPED")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 2),
                                    "MARK DELIVERED"));
                }

                if (status.equals(
                        "REFUND_REQUESTED")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 3),
                                    "ACCEPT REFUND"));

                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 4),
                                    "REJECT • OPEN DISPUTE"));
                }
            } else {
                // The buyer release button covers every status from payment held through
                // delivered, so a buyer can release funds even before the seller marks the order
                // shipped.
                if (status.equals(
                        "PAID_HELD")
                        || status.equals(
                        "SELLER_ACCEPTED")
                        || status.equals(
                        "SHIPPED")
                        || status.equals(
                        "DELIVERED")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 5),
                                    "✓ I RECEIVED PRODUCT • RELEASE SELLER"));
                }

                // Refund/report is offered for any status except COMPLETED, REFUNDED and
                // AWAITING_PAYMENT, including an empty or unknown one. For a SHIPPED order a buyer
                // therefore sees both the release and the refund buttons.
                if (!status.equals(
                        "COMPLETED")
                        && !status.equals(
                        "REFUNDED")
                        && !status.equals(
                        "AWAITING_PAYMENT")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 6),
                                    "REQUEST REFUND / REPORT PROBLEM"));
                }

                // Review is offered only once the order is COMPLETED.
                if (status.equals(
                        "COMPLETED")) {
                    card.addView(
                            makeActionButton(
                                    new OrderActionListener(this, order, 7),
                                    "RATE & REVIEW"));
                }
            }

            Button visit =
                    new Button(this);

            visit.setText("VIEW PRODUCT");

            // The whole order object is handed to ClickActionRouter with code 17 for the product
            // view.
            visit.setOnClickListener(
                    new ClickActionRouter(17, this, order));

            card.addView(visit);

            LinearLayout.LayoutParams cardParams =
                    new LinearLayout.LayoutParams(
                            -1, -2);

            cardParams.setMargins(
                    0,
                    dp(8),
                    0,
                    dp(10));

            ordersContainer.addView(
                    card,
                    cardParams);
        }
    }

    /**
     * Wraps an order action in ClickActionRouter with code 16 rather than setting the Runnable
     * directly as the click listener.
     */
    public final Button makeActionButton(
            Runnable action,
            String label) {
        Button button =
                new Button(this);

        button.setText(label);

        button.setOnClickListener(
                new ClickActionRouter(16, this, action));

        return button;
    }

    /**
     * Marks the screen busy and appends the confirming suffix, e.g. "Updating order" becomes
     * "Updating order • confirming securely...".
     */
    public final void beginConfirming(String message) {
        confirming = true;

        statusLabel.setText(
                message.concat(" • confirming securely..."));
    }

    /**
     * Sends the given action string for one order, by its orderId, with the current session token.
     * The two remaining text arguments are passed empty, and the reply goes to ApiErrorHandler
     * with code 1.
     */
    public final void updateOrderStatus(
            String action,
            JSONObject order) {
        beginConfirming("Updating order");

        CloudRequests.sendSellerOrderAction(
                getSessionToken(),
                order.optString("orderId"),
                action,
                "",
                "",
                new ApiErrorHandler(this, 1));
    }

    /**
     * Reads the token fresh on each call, so a token changed in the session store is used by the
     * next request.
     */
    public final String getSessionToken() {
        return sessionPrefs.getString(
                "walletSessionToken");
    }

    /**
     * Converts density-independent pixels to pixels with rounding, e.g. 16 at density 2.75 gives
     * 44.
     */
    public final int dp(int value) {
        return Math.round(
                value * getResources()
                        .getDisplayMetrics()
                        .density);
    }

    /**
     * Builds a label whose size is in scaled pixels, the default unit of setTextSize. The 5 dp top
     * and bottom padding spaces out stacked lines.
     */
    public final TextView makeTextView(
            int size,
            int color,
            String text,
            boolean bold) {
        TextView view =
                new TextView(this);

        view.setText(text);

        view.setTextSize(size);

        view.setTextColor(color);

        if (bold) {
            view.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD);
        }

        view.setPadding(
                0,
                dp(5),
                0,
                dp(5));

        return view;
    }
}
