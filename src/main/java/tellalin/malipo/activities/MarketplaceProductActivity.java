/*
 * Shows one marketplace product with its images, price, seller details, action buttons, an ad slot
 * and paged buyer reviews. onCreate takes the product from the launching intent or from a
 * ten-minute preference cache and renders it at once when found. In every case it then asks
 * marketplaceGetProduct for fresh data through ProductCallback. renderProduct rebuilds the whole
 * screen, recreates the ad layout, resets the review cursor and starts loadReviews. Chat and buy
 * need a full session; otherwise redirectToSignIn forwards the product id and the pending action,
 * which an intent can hand back as resumeAction for resumePendingAction to run once.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.DrawableUtils;
import unnamed.ImageLoader;
import unnamed.MarketplaceOrderClickListener;
import unnamed.NameUtil;
import unnamed.ProductButtonListener;
import unnamed.ProductCallback;
import unnamed.ResponseDispatcher;
import unnamed.ScrollChangeListener2;
import unnamed.SessionStore2;

public class MarketplaceProductActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public SessionStore2 sessionPrefs;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public LinearLayout reviewsContainer;
    public FrameLayout adContainer;
    /**
     * Current product JSON; null until the intent, the cache or the backend supplies it, and
     * renderProduct leaves the screen empty while it is null.
     */
    public JSONObject product;
    /**
     * Never null after onCreate; an empty id turns off caching and review loading.
     */
    public String productId = "";
    public String productJsonRaw = "";
    /**
     * Action name from the launching intent, of which only "CHAT" and "BUY" are acted on; it is
     * emptied before dispatch so it runs at most once.
     */
    public String resumeAction = "";
    /**
     * Set when a resumed action starts; while true, resumePendingAction returns without doing
     * anything.
     */
    public boolean actionInProgress = false;
    /**
     * Prevents overlapping review requests while one is in flight.
     */
    public boolean reviewsLoading = false;
    /**
     * loadReviews does nothing while this is false; renderProduct sets it back to true.
     */
    public boolean hasMoreReviews = true;
    /**
     * Time cursor for review paging, 0 for the first page; it is sent as cursorCreatedAtMs only
     * when positive.
     */
    public long reviewCursorMs = 0L;
    /**
     * Id cursor for review paging, sent trimmed as cursorId only when not blank; renderProduct
     * resets it to empty.
     */
    public String reviewCursorId = "";
    public String unusedText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionPrefs = new SessionStore2(
                getApplicationContext(), 0);

        // getStringExtra returns null when the extra is absent, so both extras are normalised to
        // empty strings before any use.
        productId = getIntent().getStringExtra(
                "productId");

        if (productId == null) {
            productId = "";
        }

        resumeAction = getIntent().getStringExtra(
                "resumeAction");

        if (resumeAction == null) {
            resumeAction = "";
        }

        scrollView = new ScrollView(this);

        scrollView.setFillViewport(true);

        scrollView.setOnScrollChangeListener(
                new ScrollChangeListener2(this, 1));

        contentLayout = new LinearLayout(this);

        contentLayout.setOrientation(
                LinearLayout.VERTICAL);

        contentLayout.setPadding(
                dp(16),
                dp(22),
                dp(16),
                dp(40));

        contentLayout.setBackgroundColor(
                0xFFF4F7FB);

        scrollView.addView(contentLayout);

        setContentView(scrollView);

        // Starts true and is cleared when neither the intent nor a fresh cache entry yields a
        // product, or when parsing throws.
        boolean rendered = true;

        try {
            String intentProduct =
                    getIntent().getStringExtra(
                            "productJson");

            // Product JSON passed in the intent takes priority over the cache and is written back
            // to the cache for later launches.
            if (intentProduct != null
                    && !intentProduct.trim().isEmpty()) {
                product =
                        new JSONObject(
                                intentProduct);

                cacheProduct(product);
            } else {
                SharedPreferences cache =
                        getSharedPreferences(
                                "marketplace_product_detail_cache_v2",
                                MODE_PRIVATE);

                long time =
                        cache.getLong(
                                productId + "_time",
                                0L);

                // The default of a single space trims to empty, so a missing entry counts as not
                // cached.
                String saved =
                        cache.getString(
                                productId,
                                " ");

                // Cached entries are used only when under 600000 ms (10 × 60 × 1000) old. One
                // saved 9 minutes ago (540000 ms) renders at once; one saved 11 minutes ago does
                // not. A missing time key reads as 0 and fails this test.
                if (saved != null
                        && !saved.trim()
                        .isEmpty()
                        && System.currentTimeMillis()
                        - time
                        < 10L * 60L * 1000L) {
                    product =
                            new JSONObject(
                                    saved);
                } else {
                    rendered = false;
                }
            }
        } catch (Exception ignored) {
            rendered = false;
        }

        if (rendered) {
            renderProduct();

            // Called only after a product is on screen, because resumePendingAction requires
            // product to be non-null.
            resumePendingAction();
        }

        if (!rendered) {
            contentLayout.removeAllViews();

            TextView loading =
                    makeText(
                            15,
                            0xFF64748B,
                            "Loading protected product...",
                            false);

            contentLayout.addView(loading);
        }

        // The fetch is sent even when a product was already rendered, so cached or passed-in data
        // is refreshed from the backend.
        ProductCallback callback =
                new ProductCallback(this, 0);

        ExecutorService executor = CloudRequests.executor;

        JSONObject request = new JSONObject();

        // If the put fails, the request is still sent, just without productId.
        try {
            request.put("productId", productId);
        } catch (Exception ignored) {
        }

        CloudRequests.invokeFunctionWithRetry(
                "marketplaceGetProduct",
                request,
                callback,
                8000,
                20000);
    }

    /**
     * Stores the product JSON under its id and the save time under id + "_time"; apply commits the
     * edit in the background. Nothing is stored when the id is empty.
     */
    public final void cacheProduct(JSONObject item) {
        if (productId.isEmpty()) {
            return;
        }

        getSharedPreferences(
                "marketplace_product_detail_cache_v2",
                MODE_PRIVATE)
                .edit()
                .putString(
                        productId,
                        item.toString())
                .putLong(
                        productId + "_time",
                        System.currentTimeMillis())
                .apply();
    }

    /**
     * Runs the action carried in from the intent only when a product is loaded, no action is
     * already in progress and the session is complete.
     */
    public final void resumePendingAction() {
        if (actionInProgress
                || product == null
                || resumeAction.isEmpty()
                || !isSignedIn()) {
            return;
        }

        actionInProgress = true;

        String pending = resumeAction;

        // Emptied before dispatch so a later call cannot repeat the same action.
        resumeAction = "";

        // Only CHAT and BUY start something; any other value is consumed and nothing runs.
        if ("CHAT".equals(pending)) {
            startConversation();
        } else if ("BUY".equals(pending)) {
            showOrderDialog();
        }
    }

    /**
     * Rebuilds the entire product screen from product, so it can be called again when fresher data
     * arrives.
     */
    public final void renderProduct() {
        // The previous ad layout is released before removeAllViews detaches it. The field is then
        // cleared so a later render or onDestroy does not release it again.
        if (adContainer != null) {
            AdManager.releaseNativeAdLayout(adContainer);
            adContainer = null;
        }

        contentLayout.removeAllViews();

        if (product == null) {
            return;
        }

        TextView security =
                makeText(
                        12,
                        0xFF078A58,
                        "T-PAY • PROTECTED MARKETPLACE",
                        true);

        contentLayout.addView(security);

        HorizontalScrollView gallery =
                new HorizontalScrollView(this);

        LinearLayout imageRow =
                new LinearLayout(this);

        imageRow.setOrientation(
                LinearLayout.HORIZONTAL);

        JSONArray images =
                product.optJSONArray(
                        "imageUrls");

        // A missing imageUrls array leaves the gallery empty; each image is a 270 dp square with a
        // 10 dp gap on its right.
        if (images != null) {
            for (int index = 0;
                 index < images.length();
                 index++) {
                ImageView image =
                        new ImageView(this);

                image.setScaleType(
                        ImageView.ScaleType.CENTER_CROP);

                ImageLoader.load(
                            image,
                            images.optString(index));

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                dp(270),
                                dp(270));

                params.setMargins(
                        0,
                        dp(8),
                        dp(10),
                        dp(8));

                imageRow.addView(
                        image,
                        params);
            }
        }

        gallery.addView(imageRow);

        contentLayout.addView(gallery);

        // Underscores in condition become spaces, e.g. "LIKE_NEW" shows as "LIKE NEW".
        contentLayout.addView(
                makeText(
                        12,
                        0xFF0F766E,
                        product.optString("category")
                                + " • "
                                + product.optString("condition")
                                .replace("_", " "),
                        true));

        contentLayout.addView(
                makeText(
                        28,
                        0xFF071D31,
                        product.optString("title"),
                        true));

        contentLayout.addView(
                makeText(
                        30,
                        0xFF078A58,
                        "TZS "
                                + new DecimalFormat(
                                "#,###")
                                .format(
                                        product.optLong(
                                                "price")),
                        true));

        // The rating is printed with one decimal in US formatting, so the separator is always a
        // dot; e.g. 4.67 shows as "★ 4.7", and a missing rating shows 0.0.
        contentLayout.addView(
                makeText(
                        13,
                        0xFF64748B,
                        "★ "
                                + String.format(
                                Locale.US,
                                "%.1f",
                                product.optDouble(
                                        "ratingAverage",
                                        0D))
                                + " • "
                                + product.optInt(
                                "completedOrders")
                                + " completed orders • "
                                + product.optInt(
                                "availableStock")
                                + " available",
                        false));

        contentLayout.addView(
                makeText(
                        15,
                        0xFF334155,
                        product.optString(
                                "description"),
                        false));

        // The brand, variants and delivery lines are added only when their fields are non-empty.
        String brand =
                product.optString("brand");

        if (!brand.isEmpty()) {
            contentLayout.addView(
                    makeText(
                            13,
                            0xFF334155,
                            "Brand: " + brand,
                            true));
        }

        contentLayout.addView(
                makeText(
                        14,
                        0xFF334155,
                        "📍 "
                                + product.optString("city")
                                + ", "
                                + product.optString(
                                "country"),
                        true));

        String variants =
                product.optString(
                        "variants");

        if (!variants.isEmpty()) {
            contentLayout.addView(
                    makeText(
                            13,
                            0xFF334155,
                            "VARIANTS\n"
                                    + variants,
                            false));
        }

        String delivery =
                product.optString(
                        "deliveryOptions");

        if (!delivery.isEmpty()) {
            contentLayout.addView(
                    makeText(
                            13,
                            0xFF334155,
                            "DELIVERY / PICKUP\n"
                                    + delivery,
                            false));
        }

        TextView protection =
                makeText(
                        13,
                        0xFF065F46,
                        "🛡 T-PAY BUYER "
                                + "PROTECTION\n"
                                + "Your payment is held by T-Pay instead of "
                                + "being released immediately to the seller. "
                                + "Keep negotiation and payment inside T-Pay, "
                                + "inspect delivery, then confirm receipt to "
                                + "release protected funds.",
                        true);

        protection.setBackgroundColor(
                0xFFECFDF5);

        protection.setPadding(
                dp(14),
                dp(14),
                dp(14),
                dp(14));

        contentLayout.addView(
                protection);

        String ownerName =
                product.optString(
                        "ownerName");

        // The seller name passes through NameUtil.formatName before display.
        contentLayout.addView(
                makeText(
                        17,
                        0xFF071D31,
                        "SELLER • ".concat(
                                NameUtil.formatName(
                                ownerName)),
                        true));

        // Each of the six buttons gets its own ProductButtonListener code, 0 to 5: store, chat,
        // buy, share, QR code and public page.
        Button visitStore =
                makeButton(
                        0xFF173B6D,
                        "VIEW SELLER STORE");

        contentLayout.addView(
                visitStore,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(54)));

        visitStore.setOnClickListener(
                new ProductButtonListener(this, 0));

        Button chat =
                makeButton(
                        0xFF7C3AED,
                        "💬 CHAT / "
                                + "NEGOTIATE PRICE");

        contentLayout.addView(
                chat,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(56)));

        chat.setOnClickListener(
                new ProductButtonListener(this, 1));

        Button buy =
                makeButton(
                        0xFF078A58,
                        "BUY NOW • "
                                + "PROTECTED PAYMENT");

        contentLayout.addView(
                buy,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(62)));

        buy.setOnClickListener(
                new ProductButtonListener(this, 2));

        LinearLayout shareRow =
                new LinearLayout(this);

        shareRow.setOrientation(
                LinearLayout.HORIZONTAL);

        Button share =
                makeButton(
                        0xFF0F172A,
                        "SHARE");

        Button qr =
                makeButton(
                        0xFF2563EB,
                        "QR CODE");

        // Width 0 with weight 1 on both buttons splits the row evenly between SHARE and QR CODE.
        shareRow.addView(
                share,
                new LinearLayout.LayoutParams(
                        0,
                        dp(52),
                        1.0F));

        shareRow.addView(
                qr,
                new LinearLayout.LayoutParams(
                        0,
                        dp(52),
                        1.0F));

        contentLayout.addView(
                shareRow);

        share.setOnClickListener(
                new ProductButtonListener(this, 3));

        qr.setOnClickListener(
                new ProductButtonListener(this, 4));

        Button publicPage =
                makeButton(
                        0xFFC2410C,
                        "OPEN PUBLIC PRODUCT PAGE");

        contentLayout.addView(
                publicPage);

        publicPage.setOnClickListener(
                new ProductButtonListener(this, 5));

        // A fresh ad layout is created on every render and kept in adContainer so the next render
        // or onDestroy can release it.
        adContainer =
                AdManager.createNativeAdLayout(
                        this,
                        false);

        LinearLayout.LayoutParams adParams =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);

        adParams.setMargins(
                0,
                dp(18),
                0,
                dp(8));

        contentLayout.addView(
                adContainer,
                adParams);

        // Paging restarts because reviewsContainer is replaced below; an old cursor would skip the
        // first page in the new container.
        reviewCursorMs = 0L;
        reviewCursorId = "";
        hasMoreReviews = true;
        reviewsLoading = false;

        contentLayout.addView(
                makeText(
                        22,
                        0xFF071D31,
                        "BUYER REVIEWS",
                        true));

        contentLayout.addView(
                makeText(
                        13,
                        0xFF64748B,
                        "Verified product reviews"
                                + " • newest first",
                        false));

        reviewsContainer =
                new LinearLayout(this);

        reviewsContainer.setOrientation(
                LinearLayout.VERTICAL);

        contentLayout.addView(
                reviewsContainer);

        // Requests the first review page for the freshly built container.
        loadReviews();
    }

    /**
     * A session counts only when the signed-in flag is set and both the wallet token and the user
     * id are non-empty; a missing store also counts as signed out.
     */
    public final boolean isSignedIn() {
        return sessionPrefs != null
                && sessionPrefs.getBoolean("isSignedIn")
                && !TextUtils.isEmpty(
                sessionPrefs.getString(
                        "walletSessionToken"))
                && !TextUtils.isEmpty(
                sessionPrefs.getString("userId"));
    }

    /**
     * Opens SignInActivity with the destination, this product id and the action as postAuth
     * extras; the callers here pass "CHAT" or "BUY".
     */
    public final void redirectToSignIn(String action) {
        Intent intent =
                new Intent(
                        this,
                        SignInActivity.class);

        intent.putExtra(
                "postAuthDestination",
                "MARKETPLACE_PRODUCT");

        intent.putExtra(
                "postAuthId",
                productId);

        intent.putExtra(
                "postAuthAction",
                action);

        startActivity(intent);
    }

    /**
     * Asks marketplaceStartConversation to start a conversation about this product; users without
     * a full session go to sign-in with CHAT as the pending action.
     */
    public final void startConversation() {
        String token =
                sessionPrefs.getString("walletSessionToken");

        if (!isSignedIn()) {
            redirectToSignIn("CHAT");
            return;
        }

        String id = productId;

        ProductCallback callback =
                new ProductCallback(this, 1);

        JSONObject request =
                CloudRequests.buildSessionRequest(
                        token,
                        callback);

        // No call is made when buildSessionRequest returns null.
        if (request == null) {
            return;
        }

        try {
            request.put("productId", id);
        } catch (Exception e) {
            // A failure adding productId is reported through the same callback instead of sending
            // an incomplete request.
            callback.onError("Invalid product");
            return;
        }

        CloudRequests.invokeFunctionWithRetry(
                "marketplaceStartConversation",
                request,
                callback,
                8000,
                30000);
    }

    /**
     * Requests the next page of up to 10 reviews. The guards skip the call while a page is
     * loading, when no pages remain, when the product id is empty, or before renderProduct has
     * built the container.
     */
    public final void loadReviews() {
        if (reviewsLoading
                || !hasMoreReviews
                || TextUtils.isEmpty(
                productId)
                || reviewsContainer == null) {
            return;
        }

        reviewsLoading = true;

        // The placeholder shows first-page text when no time cursor is set and is handed to the
        // callback along with the request.
        TextView loading =
                makeText(
                        13,
                        0xFF64748B,
                        reviewCursorMs == 0L
                                ? "Loading reviews..."
                                : "Loading more reviews...",
                        false);

        reviewsContainer.addView(loading);

        // Cursor values are copied into locals so the request reflects the paging state at the
        // moment of the call.
        String id = productId;
        long cursorMs = reviewCursorMs;
        String cursorId = reviewCursorId;

        ResponseDispatcher callback =
                new ResponseDispatcher(12, this, loading);

        ExecutorService executor = CloudRequests.executor;

        JSONObject request = new JSONObject();

        try {
            request.put("productId", id);
            // Evaluates to 10: min(10, 10) is 10, and max(1, 10) keeps it at 10.
            request.put("limit", Math.max(1, Math.min(10, 10)));

            // Both cursor fields are left out for the first page, so that request carries only
            // productId and limit.
            if (cursorMs > 0L) {
                request.put("cursorCreatedAtMs", cursorMs);
            }

            if (cursorId != null && !cursorId.trim().isEmpty()) {
                request.put("cursorId", cursorId.trim());
            }
        } catch (Exception ignored) {
        }

        CloudRequests.invokeFunctionWithRetry(
                "marketplaceListReviews",
                request,
                callback,
                8000,
                25000);
    }

    /**
     * Collects delivery details in a dialog; the positive button hands every field to
     * MarketplaceOrderClickListener. CANCEL has no listener and only closes the dialog.
     */
    public final void showOrderDialog() {
        if (!isSignedIn()) {
            redirectToSignIn("BUY");
            return;
        }

        LinearLayout form =
                new LinearLayout(this);

        form.setOrientation(
                LinearLayout.VERTICAL);

        form.setPadding(
                dp(16),
                0,
                dp(16),
                0);

        EditText quantity =
                makeInput(
                        InputType.TYPE_CLASS_NUMBER,
                        "Quantity");

        // Prefilled with quantity 1; the number input type asks the keyboard for digits. Country
        // below is prefilled with Tanzania.
        quantity.setText("1");

        EditText recipient =
                makeInput(
                        InputType.TYPE_CLASS_TEXT,
                        "Recipient name");

        EditText phone =
                makeInput(
                        InputType.TYPE_CLASS_PHONE,
                        "Phone");

        EditText address =
                makeInput(
                        InputType.TYPE_CLASS_TEXT,
                        "Delivery address");

        EditText city =
                makeInput(
                        InputType.TYPE_CLASS_TEXT,
                        "City");

        EditText country =
                makeInput(
                        InputType.TYPE_CLASS_TEXT,
                        "Country");

        EditText note =
                makeInput(
                        InputType.TYPE_CLASS_TEXT,
                        "Delivery note"
                                + " (optional)");

        country.setText("Tanzania");

        form.addView(quantity);

        form.addView(recipient);

        form.addView(phone);

        form.addView(address);

        form.addView(city);

        form.addView(country);

        form.addView(note);

        new AlertDialog.Builder(this)
                .setTitle(
                        "Protected product order")
                .setMessage(
                        "T-Pay will hold your payment "
                                + "until the protected "
                                + "order completion stage.")
                .setView(form)
                .setNegativeButton(
                        "CANCEL",
                        null)
                .setPositiveButton(
                        "CREATE PAYMENT ID",
                        new MarketplaceOrderClickListener(
                                this,
                                quantity,
                                recipient,
                                phone,
                                address,
                                city,
                                country,
                                note))
                .show();
    }

    /**
     * Shares plain text of the title, the formatted price and the link through the system chooser;
     * product must be non-null because the price is read from it.
     */
    public final void shareProduct(
            String title,
            String link) {
        Intent share =
                new Intent(
                        Intent.ACTION_SEND);

        share.setType("text/plain");

        share.putExtra(
                Intent.EXTRA_TEXT,
                title
                        + "\nTZS "
                        + new DecimalFormat(
                        "#,###")
                        .format(
                                product.optLong(
                                        "price"))
                        + "\n"
                        + link);

        startActivity(
                Intent.createChooser(
                        share,
                        "Share T-Pay product"));
    }

    /**
     * Builds a button with white text, styled by DrawableUtils with the default bold typeface and
     * the given colour.
     */
    public final Button makeButton(
            int color,
            String text) {
        Button button =
                new Button(this);

        button.setText(text);

        button.setTextColor(
                0xFFFFFFFF);

        DrawableUtils.styleButton(button, Typeface.DEFAULT,
                            Typeface.BOLD,
                            color);

        return button;
    }

    public final EditText makeInput(
            int type,
            String hint) {
        EditText input =
                new EditText(this);

        input.setHint(hint);

        input.setInputType(type);

        return input;
    }

    /**
     * Same density conversion as on the orders screen, rounding to the nearest pixel: 54 at
     * density 2.0 gives 108.
     */
    public final int dp(int value) {
        return Math.round(
                value * getResources()
                        .getDisplayMetrics()
                        .density);
    }

    /**
     * Builds a label with 6 dp top and bottom padding, slightly more than the orders screen uses.
     */
    public final TextView makeText(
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
                dp(6),
                0,
                dp(6));

        return view;
    }

    /**
     * Shows the text as a long-duration toast on this activity.
     */
    public final void showToast(String text) {
        Toast.makeText(
                        this,
                        text,
                        Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onDestroy() {
        // Releases any ad layout still held from the last render before the activity is torn down.
        if (adContainer != null) {
            AdManager.releaseNativeAdLayout(adContainer);
        }
        super.onDestroy();
    }
}
