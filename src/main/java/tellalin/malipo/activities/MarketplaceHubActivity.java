/*
 * Runs a searchable, paged product feed whose header, search box, category spinner and scroll area
 * are all built in code. onCreate may first draw a cached list younger than fifteen minutes, then
 * always calls reload. reload captures the search text and category, bumps requestId and calls
 * fetchProducts at offset 0, while loadNextPage continues from offset under the same requestId.
 * Each fetch hands a ProductFeedCallback the request number, the fresh-feed flag, the query and
 * the category. renderProducts turns products into cards ten per pass, inserts native ad views by
 * card count through AdManager, and asks for the next page once every loaded product is on screen.
 */
package tellalin.malipo.activities;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ProductFeedCallback;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ClickActionRouter;
import unnamed.ImageLoader;
import unnamed.TextWatcherHost;
import unnamed.TextUtils2;
import unnamed.SessionStore2;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.ItemSelectionHandler;
import unnamed.DeferredRunnable;
import unnamed.HubNavigationListener;
import unnamed.ScrollChangeListener2;

public class MarketplaceHubActivity extends BaseActivity {

    /**
     * Opened in onCreate; isSignedIn treats a null store as signed out.
     */
    public SessionStore2 walletPrefs;

    public LinearLayout feedContainer;

    public TextView statusText;

    public EditText searchInput;

    public Spinner categorySpinner;

    public ScrollView feedScroll;

    /**
     * Products loaded so far; renderProducts draws the entries from renderedCount up to its
     * length.
     */
    public JSONArray products =
            new JSONArray();

    /**
     * Index of the next product to draw; resetFeed sets it back to 0.
     */
    public int renderedCount = 0;
    /**
     * Counts the cards drawn since the last resetFeed; AdManager tests this count to decide where
     * ad views go.
     */
    public int pageCount = 0;
    /**
     * The most recently added ad view; earlier ones stay in feedContainer.
     */
    public FrameLayout footerView;
    /**
     * Set once the closing ad after the last product has been added, so that ad is added only once
     * per feed.
     */
    public boolean endReached = false;

    /**
     * Bumped by each reload; loadNextPage reuses the current value, so its pages are requested
     * under the same number as the search that started them.
     */
    public int requestId = 0;

    /**
     * Set when the cached feed is drawn in onCreate.
     */
    public boolean fromCache = false;

    /**
     * Set at the start of fetchProducts; while it is true, further calls to fetchProducts return
     * at once.
     */
    public boolean loading = false;

    /**
     * When false, loadNextPage does nothing; the cached feed sets it false and reload sets it true
     * again.
     */
    public boolean hasMore = true;

    /**
     * Start position for the pages loadNextPage requests; reload resets it to 0.
     */
    public int offset = 0;

    public int resultCount = 0;

    public String searchQuery = "";

    /**
     * Matches the first CATEGORIES entry, which is the spinner's default selection.
     */
    public String selectedCategory = "ALL";

    /**
     * All pending posts on this handler are dropped in onDestroy.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    public final DeferredRunnable fillTask =
            new DeferredRunnable(this, 0);

    /**
     * The spinner shows this order, and the chosen string is sent unchanged as the category, ALL
     * included.
     */
    public final String[] CATEGORIES = {
            "ALL",
            "Electronics",
            "Phones & Tablets",
            "Computers & Accessories",
            "TV Audio & Cameras",
            "Fashion - Men",
            "Fashion - Women",
            "Shoes & Footwear",
            "Bags & Luggage",
            "Jewelry & Watches",
            "Beauty & Personal Care",
            "Health & Wellness",
            "Home & Kitchen",
            "Furniture",
            "Home Appliances",
            "Garden & Outdoor",
            "Tools & Hardware",
            "Construction & Building",
            "Automotive & Parts",
            "Motorcycles & Parts",
            "Bicycles",
            "Sports & Fitness",
            "Baby Kids & Toys",
            "Books & Stationery",
            "Office & Business",
            "Agriculture & Farming",
            "Food & Grocery",
            "Pet Supplies",
            "Industrial & Scientific",
            "Electrical & Solar",
            "Security & CCTV",
            "Musical Instruments",
            "Art Crafts & Collectibles",
            "Travel & Outdoor",
            "Religious & Cultural Goods",
            "Packaging & Printing",
            "Other Physical Products"
    };

    /**
     * Creates a native ad view through AdManager, records it in footerView and appends it to
     * feedContainer with the same 8dp top and 10dp bottom margins as product cards.
     */
    public final void addFooter() {

        footerView = AdManager.createNativeAdLayout(this, false);

        LinearLayout.LayoutParams p =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        p.setMargins(0,dpToPx(8),0,dpToPx(10));

        feedContainer.addView(footerView, p);
    }

    /**
     * Sets the label and text colour -1, then lets DrawableUtils.applyTextStyle apply the bold
     * default typeface with the given colour.
     */
    public final Button createActionButton(
            int color,
            String label
    ) {

        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(-1);
        DrawableUtils.applyTextStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    /**
     * True only when walletPrefs exists, its isSignedIn flag is set and both walletSessionToken
     * and userId are non-empty; any missing piece gives false.
     */
    public final boolean isSignedIn() {
        return walletPrefs != null
                && walletPrefs.getBoolean("isSignedIn")
                && !TextUtils.isEmpty(walletPrefs.getString("walletSessionToken"))
                && !TextUtils.isEmpty(walletPrefs.getString("userId"));
    }

    /**
     * Native ads are destroyed while they are still children of feedContainer, before
     * removeAllViews takes them out.
     */
    public final void resetFeed() {

        if (feedContainer != null)
            AdManager.destroyNativeAdsIn(
                    feedContainer
            );

        if (feedContainer != null)
            feedContainer.removeAllViews();

        // Clears the data and the counters together so renderProducts starts again from the first
        // card; offset, hasMore and requestId are left unchanged.
        products = new JSONArray();
        renderedCount = 0;
        pageCount = 0;
        endReached = false;

        if (feedScroll != null)
            feedScroll.scrollTo(0, 0);
    }

    /**
     * Starts a new search from offset 0, taking the search text and category from the screen as
     * they are right now.
     */
    public final void reload() {

        searchQuery =
                searchInput == null ? ""
                : TextUtils2.readText(searchInput);

        selectedCategory =
                categorySpinner == null ? "ALL"
                : String.valueOf(categorySpinner.getSelectedItem());

        offset = 0;
        resultCount = 0;
        hasMore = true;
        // loading is cleared so the check at the top of fetchProducts does not block this new
        // request even while an older one is still running.
        loading = false;
        // Each reload takes a new number, for example 3 becomes 4, and passes it on to the
        // callback.
        int currentRequest = ++requestId;
        statusText.setText("Loading marketplace…");
        fetchProducts(currentRequest, true);
    }

    /**
     * Asks for the next page under the current requestId unless a fetch is running or hasMore is
     * false.
     */
    public final void loadNextPage() {

        if (loading || !hasMore) return;

        fetchProducts(
                requestId,
                false
        );
    }

    /**
     * Sends one marketplaceListProducts request and marks the feed as loading until something
     * clears the flag.
     */
    public final void fetchProducts(
            int currentRequest,
            boolean freshFeed
    ) {

        if (loading) return;

        loading = true;

        // A fresh feed always starts at 0; a later page starts at the stored offset.
        int currentOffset =
                freshFeed ? 0 : offset;

        // Held in finals so the callback keeps the search as it was when this request was made.
        final String query =
                searchQuery;

        final String category =
                selectedCategory;

        ProductFeedCallback callback =
                new ProductFeedCallback(this, currentRequest, freshFeed, query, category);

        ExecutorService executor = ApiClient.defaultExecutor;
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("query", query == null ? "" : query);
            requestJson.put("category", category == null ? "" : category);
            requestJson.put("ownerUserId", "");
            // Evaluates to 10: min(20, 10) is 10, and max(1, 10) keeps it at 10.
            requestJson.put("pageSize", Math.max(1, Math.min(20, 10)));
            // A negative offset is sent as 0.
            requestJson.put("offset", Math.max(0, currentOffset));
        } catch (Exception ignored) {}
        // A failed put is swallowed above, so the request still goes out with the keys set before
        // the failure.
        ApiClient.invokeFunctionWithRetry("marketplaceListProducts", requestJson, callback, 8000, 20000);
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Preloads images for the products from startIndex on, at the card width and the 210dp image
     * height that renderProducts uses.
     */
    public final void preloadProductImages(int startIndex) {
        // The product card is at least 320dp wide, or else the screen width less 32dp. At density 2
        // and 1080px, max(640, 1016) gives 1016px.
        int card = Math.max(dpToPx(320), getResources().getDisplayMetrics().widthPixels - dpToPx(32));
        ImageLoader.preload(this, products, startIndex, card, dpToPx(210));
    }

    public final void renderProducts() {

        // Returns without drawing when every loaded product is already on screen.
        if (products == null
                || renderedCount >= products.length())
            return;

        // Render at most ten cards per pass
        int end =
                Math.min(
                        products.length(),
                        renderedCount + 10
                );

        // With 25 products and renderedCount at 20, for example, end is min(25, 30) = 25, so this
        // pass draws five cards.
        for (
                int index = renderedCount;
                index < end;
                index++
        ) {

            JSONObject product =
                    products.optJSONObject(index);

            // Entries that are not objects are skipped but still counted when renderedCount moves
            // to end.
            if (product == null) continue;

            LinearLayout card =
                    new LinearLayout(this);

            card.setOrientation(
                    LinearLayout.VERTICAL
            );

            card.setPadding(
                    dpToPx(12),
                    dpToPx(12),
                    dpToPx(12),
                    dpToPx(12)
            );

            card.setBackgroundResource(
                    R.drawable.bg_marketplace_product_card
            );

            ImageView image =
                    new ImageView(this);

            image.setScaleType(
                    ImageView.ScaleType.CENTER_CROP
            );

            image.setBackgroundResource(
                    R.drawable.bg_marketplace_image_placeholder
            );

            JSONArray imageUrls =
                    product.optJSONArray("imageUrls");

            // Only the first imageUrls entry is shown; an empty string is passed when the array is
            // missing or empty.
            ImageLoader.loadImage(
                    image,
                    imageUrls != null && imageUrls.length() > 0
                            ? imageUrls.optString(0)
                            : ""
            );

            card.addView(
                    image,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(210)
                    )
            );

            card.addView(
                    createTextView(
                            11,
                            -15300725,
                            product.optString(
                                    "category"
                            ),
                            true
                    )
            );

            // The builder returned here receives the formatted price below.
            StringBuilder priceLabel =
                    TextUtils2.appendPriceLabel(
                            card,
                            createTextView(
                                    20,
                                    -15583688,
                                    product.optString("title"),
                                    true
                            ),
                            "TZS "
                    );

            // optLong gives 0 when the price is missing.
            long price =
                    product.optLong("price");

            // The #,### pattern groups thousands and shows no decimals, so 1250000 becomes
            // 1,250,000 where commas are the grouping mark.
            card.addView(
                    createTextView(
                            22,
                            -15300725,
                            priceLabel.append(new DecimalFormat("#,###").format(price)).toString(),
                            true
                    )
            );

            StringBuilder meta =
                    new StringBuilder();

            // City and country come first. The rating is formatted with Locale.US, so 4.67 shows
            // as 4.7 with a dot in every locale, and availableStock shows 0 when it is absent.
            TextUtils2.appendLocation(product, "city", meta, ", ", "country");

            meta.append(" • ★ ")
                    .append(String.format(
                            Locale.US,
                            "%.1f",
                            product.optDouble("ratingAverage", 0)
                    ))
                    .append(" • ")
                    .append(product.optInt("availableStock"))
                    .append(" available");

            card.addView(
                    createTextView(
                            12,
                            -10193781,
                            meta.toString(),
                            false
                    )
            );

            Button openProduct =
                    createActionButton(
                            -15368831,
                            "VIEW PRODUCT • BUY SAFELY"
                    );

            card.addView(
                    openProduct,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(52)
                    )
            );

            // Each button's ClickActionRouter is given its own card's product object.
            openProduct.setOnClickListener(new ClickActionRouter(15, this, product));

            LinearLayout.LayoutParams cardParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            cardParams.setMargins(
                    0,
                    dpToPx(8),
                    0,
                    dpToPx(10)
            );

            feedContainer.addView(
                    card,
                    cardParams
            );

            // pageCount is tested before it is incremented, so the first card checks position 0.
            if (AdManager.isRepeatingAdPosition(pageCount++))
                addFooter();
        }

        // Preloading starts at the first product not yet drawn.
        renderedCount = end;
        preloadProductImages(renderedCount);

        // Once every loaded product is drawn, the next page is requested if more exist and no
        // fetch is running.
        if (renderedCount >= products.length()
                && hasMore
                && !loading)
            loadNextPage();
        // When the feed is exhausted, a single closing ad is added, and only if AdManager accepts
        // the card count and none was added before.
        if (renderedCount >= products.length()
                && !hasMore
                && !endReached
                && AdManager.isWithinInitialRange(pageCount)) {
            endReached = true;
            addFooter();
        }

        // Any remaining products are drawn in a later pass posted to feedContainer's message
        // queue, so each batch of ten runs as its own UI-thread message.
        if (renderedCount < products.length())
            feedContainer.post(new DeferredRunnable(this, 1));
    }

    /**
     * Creates a text line with its size in sp, a packed colour and optional bold, padded 5dp above
     * and below.
     */
    public final TextView createTextView(
            int textSize,
            int color,
            String text,
            boolean bold
    ) {

        TextView tv =
                new TextView(this);

        tv.setText(text);

        tv.setTextSize(textSize);

        tv.setTextColor(color);

        if (bold)
            tv.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD
            );

        tv.setPadding(
                0,
                dpToPx(5),
                0,
                dpToPx(5)
        );

        return tv;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created first, so the token and sign-in reads made later have a store to read.
        walletPrefs =
                new SessionStore2(
                        getApplicationContext(),
                        0
                );

        LinearLayout root =
                new LinearLayout(this);

        root.setOrientation(
                LinearLayout.VERTICAL
        );

        root.setPadding(
                dpToPx(16),
                dpToPx(22),
                dpToPx(16),
                dpToPx(18)
        );

        root.setBackgroundColor(
                -852997
        );

        root.addView(
                createTextView(
                        12,
                        -15300725,
                        "T-PAY • PROTECTED MARKETPLACE",
                        true
                )
        );

        root.addView(
                createTextView(
                        27,
                        -15583688,
                        "Buy & Sell Anything Physical",
                        true
                )
        );

        root.addView(
                createTextView(
                        13,
                        -10193781,
                        "Search thousands of seller checkouts. T-Pay holds buyer funds until the protected order completion stage.",
                        false
                )
        );

        LinearLayout actionRow =
                new LinearLayout(this);

        actionRow.setOrientation(
                LinearLayout.HORIZONTAL
        );

        Button sell =
                createActionButton(
                        -14703192,
                        "+ SELL PRODUCT"
                );

        Button orders =
                createActionButton(
                        -15368831,
                        "MY ORDERS"
                );

        LinearLayout.LayoutParams left =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(52),
                        1
                );

        left.setMargins(
                0,
                0,
                dpToPx(5),
                0
        );

        LinearLayout.LayoutParams right =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(52),
                        1
                );

        right.setMargins(
                dpToPx(5),
                0,
                0,
                0
        );

        actionRow.addView(
                sell,
                left
        );

        actionRow.addView(
                orders,
                right
        );

        root.addView(actionRow);

        // The sell and orders buttons get HubNavigationListener instances numbered 0 and 1.
        sell.setOnClickListener(new HubNavigationListener(this, 0));

        orders.setOnClickListener(new HubNavigationListener(this, 1));

        searchInput =
                new EditText(this);

        searchInput.setHint(
                "Search products, city, country or brand"
        );

        root.addView(
                searchInput,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(54)
                )
        );

        categorySpinner =
                new Spinner(this);

        // The dropdown lists CATEGORIES in order, so position 0 is ALL.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CATEGORIES);

        categorySpinner.setAdapter(spinnerAdapter);

        root.addView(categorySpinner);

        statusText =
                createTextView(
                        12,
                        -10193781,
                        "Loading marketplace...",
                        false
                );

        root.addView(statusText);

        feedScroll =
                new ScrollView(this);

        // fillViewport stretches a short feed to the height of the scroll view.
        feedScroll.setFillViewport(true);

        feedScroll.setClipToPadding(false);

        feedContainer =
                new LinearLayout(this);

        feedContainer.setOrientation(
                LinearLayout.VERTICAL
        );

        feedContainer.setPadding(
                0,
                0,
                0,
                dpToPx(24)
        );

        feedScroll.addView(
                feedContainer
        );

        // Height 0 with weight 1 gives the feed all the space left below the header controls.
        root.addView(
                feedScroll,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1
                )
        );

        // Search typing, category choice and scrolling each go to their own listener object
        // holding this activity.
        searchInput.addTextChangedListener(new TextWatcherHost(this, 8));

        categorySpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 4));

        feedScroll.setOnScrollChangeListener(new ScrollChangeListener2(this, 0));

        setContentView(root);
        // Show a cached feed younger than 15 minutes while the live list loads
        try {
            // 15 * 60 * 1000 is 900000 ms. A cached list sets hasMore false and offset to its
            // length, so drawing it triggers no page request. Any read or parse error is ignored
            // and leaves the feed empty until reload fills it.
            SharedPreferences cache = getSharedPreferences("marketplace_feed_cache_v1", MODE_PRIVATE); long savedAt = cache.getLong("savedAt", 0); String cachedJson = cache.getString("items", ""); if (cachedJson != null && !cachedJson.isEmpty() && System.currentTimeMillis() - savedAt <= 15 * 60 * 1000L) { JSONArray cachedProducts = new JSONArray(cachedJson); if (cachedProducts.length() > 0) { resetFeed(); products = cachedProducts; fromCache = true; hasMore = false; offset = products.length(); statusText.setText("Showing recent products • refreshing live marketplace…"); preloadProductImages(0); renderProducts(); } } } catch (Exception ignored) {}
        // Runs whether or not the cache was shown. It sets hasMore back to true and offset to 0
        // without clearing the cached cards first.
        reload();

    }

    /**
     * Pending handler work is dropped and the native ads are destroyed before the activity's own
     * teardown runs.
     */
    @Override
    public final void onDestroy() {

        mainHandler.removeCallbacksAndMessages(
                null
        );

        if (feedContainer != null)
            AdManager.destroyNativeAdsIn(
                    feedContainer
            );

        super.onDestroy();
    }
}
