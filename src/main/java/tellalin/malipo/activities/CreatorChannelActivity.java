/*
 * Loads one creator's channel from a server function and builds each published item as a card with
 * open, pay and, for the owner, delete actions. onCreate reads the creator id, the name and an
 * optional page to highlight from the intent, builds the shell, loads once and schedules a task on
 * a main-thread handler 20 seconds later. onDestroy clears that handler along with any native ads.
 * Paying runs in three steps: requestPayment gets or reuses a Payment ID per page, confirmPayment
 * asks the user to continue, and onItemConfirmed collects the PIN and confirms through ApiClient.
 * pendingView carries the tapped pay button, and through its tag the item, between these steps.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionCallback;
import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DialogActionListener;
import unnamed.ItemHolder;
import unnamed.PaymentCallback2;
import unnamed.ResponseCallback2;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.TaggedRunnable;
import unnamed.TaskRunner;
import unnamed.UniversalAdManager;

/**
 * A creator's public channel: header, stats, follow, and the published posts, live, radio, market
 * and membership items, each opened, paid for or (by the owner) deleted from its card.
 */
public class CreatorChannelActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST = 0;
    public SessionStore2 sessionStore;
    /**
     * All delayed work is posted here, so one removeCallbacksAndMessages call in onDestroy cancels
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String creatorUserId = "";
    public String creatorName = "Creator";
    /**
     * The trimmed page id from the intent; empty means no card is highlighted.
     */
    public String highlightPageId = "";
    public boolean isOwner = false;
    // True while the screen is in front; the periodic refresh only reloads then.
    public boolean refreshing = false;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public ProgressBar loadingView;
    public TextView statusText;
    // The pay button of the item being paid for; its tag is the item.
    public View pendingView;
    /**
     * Page ids of every card built; being a set, a repeated id is kept once.
     */
    public final HashSet<String> contentIds = new HashSet<>();
    /**
     * Payment data per page id, looked up by requestPayment so an item already prepared is not
     * requested again.
     */
    public final HashMap<String, ItemHolder> paymentItems = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        Intent intent = getIntent();
        String ownerUserId = intent.getStringExtra("ownerUserId");
        // A missing extra becomes the empty string, which loadContent treats as an unavailable
        // channel.
        creatorUserId = ownerUserId == null ? "" : ownerUserId.trim();
        String ownerName = intent.getStringExtra("ownerName");
        if (!TextUtils.isEmpty(ownerName)) creatorName = ownerName;
        String focusPageId = intent.getStringExtra("focusPageId");
        highlightPageId = focusPageId == null ? "" : focusPageId.trim();
        scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(0xFFF3F6FC);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(14), dp(18), dp(14), dp(30));
        View share = createButton(0xFF0F766E, "SHARE CHANNEL");
        share.setOnClickListener(v -> requestShareLink());
        root.addView(share);
        loadingView = new ProgressBar(this);
        root.addView(loadingView);
        statusText = createText(13, 0xFF64748B, "", false);
        root.addView(statusText);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentLayout);
        scrollView.addView(root);
        setContentView(scrollView);
        loadContent(true);
        // The first rerun fires 20 seconds after creation, on the main looper.
        handler.postDelayed(new TaskRunner(this, 5), 20000L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshing = true;
    }

    @Override
    public final void onPause() {
        refreshing = false;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Drops pending delayed tasks so none of them runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        UniversalAdManager.destroyNativeAdsIn(contentLayout);
        super.onDestroy();
    }

    public final String getSessionToken() {
        return sessionStore.getString("walletSessionToken");
    }

    public final void loadContent(boolean showLoading) {
        // Without a creator id no request is sent; the spinner is hidden and a message is shown
        // instead.
        if (creatorUserId.isEmpty()) {
            loadingView.setVisibility(View.GONE);
            statusText.setText("Creator channel is unavailable.");
            return;
        }
        // Passing false lets a background reload update the list without showing the spinner.
        if (showLoading) loadingView.setVisibility(View.VISIBLE);
        ResponseHandler2 handler = new ResponseHandler2(this, 6);
        JSONObject request = ApiClient.buildSessionRequest(getSessionToken(), handler);
        // On a null request the load stops here and nothing is sent.
        if (request == null) return;
        try {
            request.put("creatorUserId", creatorUserId);
        } catch (JSONException ignored) {
        }
        ApiClient.invokeFunction("publicGetCreatorChannel", request, handler);
    }

    public final void requestShareLink() {
        String name = creatorName + " • T-Pay creator channel";
        // The creator id, the name and the built label are handed to ApiClient, and this activity
        // goes to the callback.
        ApiClient.createShareLink(getSessionToken(), creatorUserId, creatorName, "", new ActionCallback(0, this, "", name));
    }

    // Shares the channel link with its label; without a link only the label goes.
    public final void shareChannel(String link, String label) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(link) ? label : label + "\n" + link);
        // createChooser asks the user for the target app each time instead of using a default.
        startActivity(Intent.createChooser(intent, "Share creator channel"));
    }

    public final View createPostCard(JSONObject post) {
        String pageId = post.optString("pageId");
        // Recording the id here means every card built is tracked, whether priced or not.
        contentIds.add(pageId);
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(14), dp(14), dp(14), dp(14));
        // Only an exact match with the trimmed focus id tints the card; otherwise -1, opaque
        // white, is used.
        boolean highlighted = !highlightPageId.isEmpty() && highlightPageId.equals(pageId);
        card.setBackground(roundedBackground(highlighted ? 0xFFFFF7ED : -1, 20));
        // The first true flag wins in the order live, radio, market, video, so an item marked both
        // live and video shows LIVE; with no flag set it is POST.
        String kind = post.optBoolean("liveContent") ? "LIVE" : post.optBoolean("radioContent") ? "RADIO"
                : post.optBoolean("marketContent") ? "MARKET" : post.optBoolean("videoContent") ? "VIDEO" : "POST";
        card.addView(createText(11, 0xFF7C3AED, kind, true));
        card.addView(createText(17, 0xFF0F172A, post.optString("title", "Creator post"), true));
        String description = post.optString("description");
        if (!description.isEmpty()) card.addView(createText(13, 0xFF475569, description, false));
        // The price falls back to "amount" only when "price" is absent or not a number. For
        // example, 12500 shows as "TZS 12,500", with an "OWNED • " prefix when the item is owned.
        long price = post.optLong("price", post.optLong("amount", 0L));
        boolean owned = post.optBoolean("owned");
        if (price > 0) card.addView(createText(13, 0xFF0F766E, (owned ? "OWNED • " : "") + "TZS " + new DecimalFormat("#,##0").format(price), true));
        View open = createButton(0xFF1E293B, "OPEN");
        open.setOnClickListener(v -> new TaggedRunnable(27, this, post).run());
        card.addView(open);
        // Pay appears only for priced items that the viewer neither owns nor runs as the channel
        // owner.
        if (price > 0 && !owned && !isOwner) {
            TextView paymentText = createText(12, 0xFF64748B, "", false);
            card.addView(paymentText);
            Button pay = (Button) createButton(0xFF7C3AED, "PAY WITH T-PAY");
            // The tag carries the item to onItemConfirmed, which reads it back through
            // pendingView.
            pay.setTag(post);
            pay.setOnClickListener(v -> requestPayment(post, paymentText, pay));
            card.addView(pay);
        }
        if (isOwner) {
            View delete = createButton(0xFFB91C1C, "DELETE");
            delete.setOnClickListener(v -> {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle("Delete this content?");
                builder.setMessage("Viewers will no longer see it on your channel.");
                // CANCEL has no listener and only closes the dialog; DELETE hands the page id to
                // the listener.
                builder.setNegativeButton("CANCEL", null);
                builder.setPositiveButton("DELETE", new DialogActionListener(1, this, pageId));
                builder.show();
            });
            card.addView(delete);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(10);
        card.setLayoutParams(params);
        return card;
    }

    // A Payment ID is made once per item; a second tap reuses it.
    public final void requestPayment(JSONObject post, TextView paymentText, Button payButton) {
        String pageId = post.optString("pageId");
        // This is set before the reuse check, so the most recently tapped pay button is the one
        // the PIN step later works with.
        pendingView = payButton;
        ItemHolder existing = paymentItems.get(pageId);
        if (existing != null) {
            confirmPayment(existing);
            return;
        }
        // The button is disabled while the ID is created; the callback receives the button and its
        // original label.
        payButton.setEnabled(false);
        paymentText.setText("Payment ID: creating…");
        ResponseCallback2 callback = new ResponseCallback2(this, paymentText, payButton, "PAY WITH T-PAY", pageId, this::confirmPayment);
        // Radio and live items use dedicated helpers with the stored user id. Every other kind,
        // including market items and plain posts, goes to the universal video function with only
        // the page id.
        if (post.optBoolean("radioContent")) {
            ApiClient.prepareRadioPayment(pageId, sessionStore.getString("userId"), callback);
        } else if (post.optBoolean("liveContent")) {
            ApiClient.prepareLivePayment(pageId, sessionStore.getString("userId"), callback);
        } else {
            JSONObject request = new JSONObject();
            try {
                request.put("pageId", pageId);
            } catch (JSONException ignored) {
            }
            ApiClient.invokeFunction("publicPrepareUniversalVideoPayment", request, callback);
        }
    }

    public final void confirmPayment(ItemHolder holder) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle("Pay with T-Pay wallet");
        builder.setMessage("Payment ID: " + holder.item);
        builder.setNegativeButton("CANCEL", null);
        // CONTINUE passes the holder on to the listener; CANCEL only closes the dialog.
        builder.setPositiveButton("CONTINUE", new DialogActionListener(2, this, holder));
        builder.show();
    }

    // The wallet PIN confirms the payment; the dialog stays open until the answer comes.
    public final void onItemConfirmed(String paymentId) {
        // Returns without any dialog unless a pay button tagged with its item is pending.
        if (!(pendingView instanceof Button) || !(pendingView.getTag() instanceof JSONObject)) return;
        Button payButton = (Button) pendingView;
        JSONObject post = (JSONObject) pendingView.getTag();
        EditText pin = new EditText(this);
        pin.setHint("Wallet PIN");
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle("Enter wallet PIN").setView(pin);
        builder.setNegativeButton("CANCEL", null);
        // A null listener here is replaced below through getButton(-1), the positive button, so
        // the builder's default close does not fire when the PIN is invalid.
        builder.setPositiveButton("PAY", null);
        AlertDialog2 dialog = builder.show();
        dialog.getButton(-1).setOnClickListener(v -> {
            String value = pin.getText().toString().trim();
            // The trimmed PIN must be four to six digits: "1234" and "123456" pass, while "123"
            // and "1234567" are rejected.
            if (!value.matches("\\d{4,6}")) {
                pin.setError("Enter your 4-6 digit wallet PIN");
                return;
            }
            // Both the dialog's PAY button and the card's pay button are disabled, so the same
            // confirmation cannot be sent twice while it runs.
            v.setEnabled(false);
            payButton.setEnabled(false);
            setLoading(true);
            // Video and market share one flag in the callback; the radio flag, live flag, page id,
            // title and thumbnail are passed separately.
            ApiClient.confirmUniversalCheckoutPayment(getSessionToken(), paymentId, value, new PaymentCallback2(this, dialog, payButton,
                    post.optBoolean("radioContent"), post.optString("pageId"), post.optBoolean("videoContent") || post.optBoolean("marketContent"),
                    post.optString("title"), post.optString("thumbnailUrl"), post.optBoolean("liveContent")));
        });
    }

    public final void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void addAdSlot() {
        FrameLayout ad = UniversalAdManager.createNativeAdLayout(this, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(12);
        contentLayout.addView(ad, params);
    }

    // 999 stays 999, 1500 gives "1.5K", 2300000 gives "2.3M".
    public static String formatCount(long count) {
        // Counts below 1000, negatives included, are printed as they are.
        if (count < 1000) return String.valueOf(count);
        // DecimalFormat rounds half-even, so 1250 gives 1.25 and prints "1.2K", while 1260 prints
        // "1.3K".
        if (count < 1000000) return new DecimalFormat("0.#").format(count / 1000.0) + "K";
        return new DecimalFormat("0.#").format(count / 1000000.0) + "M";
    }

    public final View createStat(String value, String label) {
        LinearLayout stat = new LinearLayout(this);
        stat.setOrientation(LinearLayout.VERTICAL);
        stat.setGravity(Gravity.CENTER);
        stat.setPadding(dp(4), dp(6), dp(4), dp(6));
        TextView number = createText(17, 0xFF0F172A, value, true);
        number.setGravity(Gravity.CENTER);
        stat.addView(number);
        // Locale.US keeps upper-casing independent of the device language, for example the Turkish
        // dotted i.
        TextView name = createText(11, 0xFF64748B, label.toUpperCase(Locale.US), false);
        name.setGravity(Gravity.CENTER);
        stat.addView(name);
        return stat;
    }

    public final View createButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        button.setBackground(roundedBackground(color, 14));
        return button;
    }

    public final Drawable roundedBackground(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is given in dp and converted, so corners look the same across screen
        // densities.
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(14) is 38.5 and becomes 39.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
