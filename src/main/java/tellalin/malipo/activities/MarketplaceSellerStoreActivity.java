/*
 * Shows one seller's storefront, whose owner comes from the ownerUserId intent extra. If that ID
 * matches the stored userId, each card also gets update, download and delete controls. loadStore
 * asks CloudRequests.loadSellerStore for the products through a ProductApiCallback, guarded by the
 * isLoading flag. renderNextPage turns the products array into cards eight at a time, tracking
 * nextIndex, insertedCount and allLoaded across calls, and lets AdManager decide where ad slots go
 * between and after the cards. A scroll-change listener and a posted DelayedRefresh are attached
 * to the list, and onDestroy hands the list to AdManager for cleanup.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.NameUtil;
import unnamed.BaseActivity;
import unnamed.LoadingSpinner;
import unnamed.StoreProductClickListener;
import unnamed.ImageLoader;
import unnamed.ProductApiCallback;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.AdManager;
import unnamed.DelayedRefresh;
import unnamed.CloudRequests;
import unnamed.ScrollChangeListener2;

public class MarketplaceSellerStoreActivity extends BaseActivity {

    public SessionStore2 prefs;

    /**
     * Null when the intent lacks the extra; isOwnStore is then false and loadStore passes null
     * along.
     */
    public String ownerUserId;
    /**
     * The full product list; renderNextPage reads it in slices and bindProducts preloads images
     * from it.
     */
    public JSONArray products = new JSONArray();
    public LinearLayout productList;
    public ScrollView scrollView;
    public LoadingSpinner loadingSpinner;
    public FrameLayout footerView;
    /**
     * Position of the first product not yet rendered; renderNextPage advances it to the end of
     * each batch.
     */
    public int nextIndex = 0;
    /**
     * Counts every card added so far across all batches; AdManager uses it to decide whether an ad
     * slot follows a card.
     */
    public int insertedCount = 0;
    /**
     * Set once the trailing ad slot has been added, so a later renderNextPage call cannot add a
     * second one.
     */
    public boolean allLoaded = false;
    public boolean isOwnStore = false;
    /**
     * Blocks overlapping store requests; loadStore sets it before sending.
     */
    public boolean isLoading = false;

    /**
     * Rounds density-independent pixels to device pixels, e.g. at density 3.0 dp(16) is 48.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final TextView createLabel(int sp, int color, String text, boolean strong) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(sp);
        label.setTextColor(color);
        if (strong) {
            label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        label.setPadding(0, dp(5), 0, dp(5));
        return label;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ownerUserId = getIntent().getStringExtra("ownerUserId");

        prefs = new SessionStore2(getApplicationContext(), 0);

        // Owner mode needs a non-null intent ID that equals the signed-in userId; it controls the
        // subtitle, the reload in onResume and the manage buttons on each card.
        isOwnStore = ownerUserId != null && ownerUserId.equals(prefs.getString("userId"));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(22), dp(16), dp(18));
        root.setBackgroundColor(0xFFF2FBFB);

        root.addView(createLabel(12, 0xFF16878B, "T-PAY • SELLER STORE", true));
        root.addView(createLabel(
                27,
                0xFF123638,
                NameUtil.orDefault(getIntent().getStringExtra("ownerName"), "Seller Store"),
                true
        ));
        root.addView(createLabel(
                13,
                0xFF64748B,
                isOwnStore
                        ? "Your Marketplace storefront • update or delete your products anytime"
                        : "All active products from this seller • protected T-Pay checkout",
                false
        ));

        FrameLayout content = new FrameLayout(this);

        scrollView = new ScrollView(this);
        // Fill-viewport keeps the scroll area as tall as its frame even while the list is still
        // short or empty.
        scrollView.setFillViewport(true);
        productList = new LinearLayout(this);
        productList.setOrientation(LinearLayout.VERTICAL);
        productList.setPadding(0, 0, 0, dp(24));
        scrollView.addView(productList);
        content.addView(scrollView, new FrameLayout.LayoutParams(-1, -1));

        // Starts hidden and sits centered over the list; loadStore makes it visible while a
        // request is under way.
        loadingSpinner = new LoadingSpinner(this);
        loadingSpinner.setSpokeColor(0xFF16878B);
        loadingSpinner.setVisibility(View.GONE);
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(
                dp(76),
                dp(76),
                Gravity.CENTER
        );
        content.addView(loadingSpinner, spinnerParams);
        // Zero height with weight 1 makes the content frame take all space left below the header
        // labels.
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));

        scrollView.setOnScrollChangeListener(new ScrollChangeListener2(this, 2));

        setContentView(root);
        // Runs after setContentView so the spinner and list exist when the load begins.
        loadStore();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the owner's view reloads on resume. Right after onCreate this second call returns
        // at once while the first request is still marked loading.
        if (productList != null && isOwnStore) {
            loadStore();
        }
    }

    @Override
    public final void onDestroy() {
        if (productList != null) {
            // Ad views are inside productList, so AdManager gets them released before the activity
            // goes away.
            AdManager.destroyAds(productList);
        }
        super.onDestroy();
    }

    public final void loadStore() {
        // Only one request may be in flight; a repeated call during loading does nothing.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }

        CloudRequests.loadSellerStore(
                "",
                ownerUserId,
                new ProductApiCallback(this, 0)
        );
    }

    public final void bindProducts(int count) {
        // Width for image preloading is the screen width minus 32dp, but never below 320dp, e.g.
        // at density 2 on a 600px screen: max(640, 600-64=536) gives 640.
        int screenWidth = Math.max(dp(320), getResources().getDisplayMetrics().widthPixels - dp(32));
        // Passes the number of products rendered so far and the same 190dp height the card images
        // use.
        ImageLoader.preload(this, products, count, screenWidth, dp(190));
    }

    // Renders the next batch of up to eight product cards.
    public final void renderNextPage() {
        int pageSize = 8;
        // Once every product has been rendered, further calls add nothing.
        if (nextIndex >= products.length()) return;
        // Clamps the batch to the array end, e.g. 20 products with nextIndex 16 gives limit 20 and
        // renders four cards.
        int limit = Math.min(products.length(), nextIndex + pageSize);
        for (int index = nextIndex; index < limit; index++) {
            JSONObject product = products.optJSONObject(index);
            // Non-object entries are skipped but still counted toward nextIndex, so a batch can
            // hold fewer than eight cards.
            if (product == null) continue;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(dp(10), dp(10), dp(10), dp(10));
            card.setBackgroundResource(R.drawable.bg_marketplace_product_card);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            JSONArray urls = product.optJSONArray("imageUrls");
            // Uses the first image URL, or an empty string when imageUrls is missing or empty.
            ImageLoader.load(image, urls != null && urls.length() > 0 ? urls.optString(0) : "");
            card.addView(image, new LinearLayout.LayoutParams(-1, dp(190)));
            // The bold title label is built inside the helper call along with the "TZS " prefix;
            // the returned builder then gets the price grouped by thousands, e.g. 1500000 becomes
            // "TZS 1,500,000" in an English locale, and that text forms the larger price label.
            card.addView(createLabel(
                    21,
                    0xFF16878B,
                    TextUtils2.addViewAndBuilder(
                            card,
                            createLabel(
                                    19,
                                    0xFF123638,
                                    product.optString("title"),
                                    true
                            ),
                            "TZS "
                    ).append(new DecimalFormat("#,###").format(product.optLong("price"))).toString(),
                    true
            ));
            Button open = new Button(this);
            // A missing availableStock counts as 0, so such products show as sold out. The button
            // stays clickable either way.
            open.setText(product.optLong("availableStock", 0) > 0
                    ? "VIEW PRODUCT • BUY"
                    : "VIEW PRODUCT • SOLD OUT");
            open.setTextColor(Color.WHITE);
            open.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            open.setBackgroundTintList(ColorStateList.valueOf(0xFF157D81));
            // Every card button shares StoreProductClickListener with the product object; selector
            // 0 opens it, and the owner buttons use 1, 2 and 3.
            open.setOnClickListener(new StoreProductClickListener(this, product, 0));
            card.addView(open);
            if (isOwnStore) {
                LinearLayout manage = new LinearLayout(this);
                manage.setOrientation(LinearLayout.HORIZONTAL);
                manage.setPadding(0, dp(6), 0, 0);
                Button update = new Button(this);
                update.setText("UPDATE");
                update.setTextColor(Color.WHITE);
                update.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                update.setTextSize(12);
                update.setBackgroundTintList(ColorStateList.valueOf(0xFF2563EB));
                Button download = new Button(this);
                download.setText("DOWNLOAD");
                download.setTextColor(Color.WHITE);
                download.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                download.setTextSize(12);
                download.setBackgroundTintList(ColorStateList.valueOf(0xFF0F766E));
                Button remove = new Button(this);
                remove.setText("DELETE");
                remove.setTextColor(Color.WHITE);
                remove.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                remove.setTextSize(12);
                remove.setBackgroundTintList(ColorStateList.valueOf(0xFFB91C1C));
                // Width 0 with weight 1 on each button splits the row into three equal parts, with
                // 6dp gaps on the second and third.
                manage.addView(update, new LinearLayout.LayoutParams(0, dp(48), 1));
                LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(0, dp(48), 1);
                downloadParams.setMargins(dp(6), 0, 0, 0);
                manage.addView(download, downloadParams);
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, dp(48), 1);
                deleteParams.setMargins(dp(6), 0, 0, 0);
                manage.addView(remove, deleteParams);
                card.addView(manage);
                update.setOnClickListener(new StoreProductClickListener(this, product, 1));
                download.setOnClickListener(new StoreProductClickListener(this, product, 2));
                remove.setOnClickListener(new StoreProductClickListener(this, product, 3));
            }
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
            cardParams.setMargins(0, dp(8), 0, dp(10));
            productList.addView(card, cardParams);
            // The post-increment passes the count before this card, and insertedCount then
            // includes it for the next check.
            if (AdManager.shouldInsertAfter(insertedCount++)) {
                addFooter();
            }
        }
        // Advanced past skipped entries as well, so the next batch starts right after this one.
        nextIndex = limit;
        bindProducts(limit);
        // The trailing ad slot is considered only once the last product is rendered, and allLoaded
        // makes it happen at most once.
        if (nextIndex >= products.length() && !allLoaded && AdManager.shouldInsertAtEnd(insertedCount)) {
            allLoaded = true;
            addFooter();
        }
        if (nextIndex < products.length()) {
            // While products remain, a DelayedRefresh is posted to the list's message queue.
            productList.post(new DelayedRefresh(this, 19));
        }
    }

    public final void addFooter() {
        // footerView is overwritten on each call, so it refers only to the most recently added ad
        // slot.
        footerView = AdManager.createAdSlot(this, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, dp(8), 0, dp(10));
        productList.addView(footerView, params);
    }
}
