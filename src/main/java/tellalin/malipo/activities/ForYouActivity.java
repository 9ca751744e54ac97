/*
 * Runs a full-screen discovery feed built entirely in code. A vertical RecyclerView snaps to one
 * item per page, with a translucent top bar of feed tabs and a status line above it and a
 * five-item bottom bar below it. Choosing a tab goes through loadFeed, which stores the tab,
 * redraws the tab strip and posts a discoveryGetFeed request carrying the session token;
 * ResponseHandler2 receives the response. The static helpers openPage, toggleFlag and
 * openCreatorChannel take the activity and one page's JSON object, and openPage and trackEvent
 * report discovery events for that page. loadFeed sends the user to sign-in when the stored token
 * is empty.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.NameUtil;
import unnamed.DrawableUtils;
import unnamed.ScrapTypeData;
import unnamed.BaseActivity;
import unnamed.ForYouClickListener;
import unnamed.SimpleClickListener;
import unnamed.FlagToggleCallback;
import unnamed.MultiTypeAdapter2;
import unnamed.ClickActionRouter;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.JsonApiCallback;
import unnamed.AdManager;
import unnamed.PageOpener;
import unnamed.ApiClient;

public class ForYouActivity extends BaseActivity {
    public static final int defaultZero = 0;
    /**
     * Order here is the order the tabs are drawn in. Each entry is both the value sent as "tab" in
     * the feed request and the source of its on-screen label.
     */
    public final String[] TABS = {"FOLLOWING", "FOR_YOU", "NEARBY", "TRENDING"};
    public SessionStore2 sessionStore;
    public RecyclerView feedList;
    public LinearLayout tabContainer;
    public TextView statusText;
    public LinearLayout bottomNav;
    /**
     * Starts at FOR_YOU so the first renderTabs call in onCreate highlights that tab before any
     * feed has loaded.
     */
    public String selectedTab = "FOR_YOU";
    public MultiTypeAdapter2 feedAdapter;
    /**
     * Page ids already reported with a VIEW event. The set belongs to this activity instance, so a
     * newly created instance reports views again.
     */
    public final HashSet viewedPageIds = new HashSet();

    @Override
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); sessionStore = new SessionStore2(getApplicationContext(), 0);
        FrameLayout root = new FrameLayout(this); root.setBackgroundColor(0xFF05070B);

        feedList = new RecyclerView(this, null);
        feedList.setBackgroundColor(0xFF05070B);
        feedList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager feedLayoutManager = new LinearLayoutManager(android.widget.LinearLayout.VERTICAL);
        feedLayoutManager.C = 11;
        feedList.setLayoutManager(feedLayoutManager);
        feedList.setHasFixedSize(true);
        // Keeps up to 11 off-screen item views ready for reuse without rebinding, which helps when
        // the user pages back and forth.
        feedList.setItemViewCacheSize(11);
            // Cap the recycled scrap of view type 0 at 14 views
            ScrapTypeData pool = feedList.getRecycledViewPool().getScrapDataForType(0);
            pool.maxScrap = 14;
            // The heap is trimmed from its tail, so a pool already holding more than 14 views
            // drops to the new limit at once rather than only as views are taken out.
            ArrayList scrapHeap = pool.scrapHeap;
            while (scrapHeap.size() > 14) {
                scrapHeap.remove(scrapHeap.size() - 1);
            }
        // 78dp of bottom padding with clipping off lets the last item scroll clear of the 72dp
        // bottom bar, while items still draw behind the bar.
        feedList.setClipToPadding(false); feedList.setPadding(0, 0, 0, dp(78));
        feedAdapter = new MultiTypeAdapter2(this);
        feedList.setAdapter(feedAdapter);
        // Snaps each fling to a whole item, so the feed moves one full-screen page at a time.
        new PagerSnapHelper().attachToRecyclerView(feedList);
        root.addView(feedList, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(this); top.setOrientation(android.widget.LinearLayout.VERTICAL); top.setPadding(dp(8), dp(4), dp(8), dp(4));
        top.setBackground(roundedBackground(0x66000000, 0));
        LinearLayout tabs = new LinearLayout(this); tabs.setGravity(android.view.Gravity.CENTER_VERTICAL);
        HorizontalScrollView tabScroller = new HorizontalScrollView(this); tabScroller.setHorizontalScrollBarEnabled(false); tabScroller.setFillViewport(false);
        this.tabContainer = new LinearLayout(this); this.tabContainer.setOrientation(android.widget.LinearLayout.HORIZONTAL); this.tabContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
        tabScroller.addView(this.tabContainer);
        // Zero width with weight 1 gives the tab strip all the width left beside the 42dp
        // notification button.
        tabs.addView(tabScroller, new LinearLayout.LayoutParams(0, dp(44), 1f));

        ImageButton notificationButton = new ImageButton(this); notificationButton.setImageResource(R.drawable.ic_notifications_white); notificationButton.setBackgroundColor(Color.TRANSPARENT);
        notificationButton.setColorFilter(Color.WHITE); notificationButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE); notificationButton.setContentDescription("Notification Center");
        notificationButton.setOnClickListener(new ForYouClickListener(this, 0)); tabs.addView(notificationButton, new LinearLayout.LayoutParams(dp(42), dp(42)));
        top.addView(tabs, new LinearLayout.LayoutParams(-1, dp(46)));
        statusText = createText(10, 0xFFDBEAFE, "Loading your feed...", true); statusText.setPadding(dp(8), 0, dp(8), dp(3)); top.addView(statusText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        renderTabs();
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(-1, -2); topParams.gravity = Gravity.TOP; topParams.setMargins(dp(8), dp(10), dp(8), 0); root.addView(top, topParams);

        LinearLayout navGrid = new LinearLayout(this); navGrid.setOrientation(android.widget.LinearLayout.HORIZONTAL); navGrid.setGravity(Gravity.CENTER);
        navGrid.setPadding(dp(6), dp(5), dp(6), dp(5)); navGrid.setBackground(roundedBackground(0xEE05070B, 0));
        navGrid.addView(createNavItem("\u2302", "Home", true, new SimpleClickListener(0)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        navGrid.addView(createNavItem("\u25B6", "Live", false, new ForYouClickListener(this, 1)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        navGrid.addView(createNavItem("+", "Add Post", false, new ForYouClickListener(this, 2)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        navGrid.addView(createNavItem("\u266C", "Radio24", false, new ForYouClickListener(this, 3)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        navGrid.addView(createNavItem("", "Profile", false, new ForYouClickListener(this, 4)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        this.bottomNav = navGrid; FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(-1, dp(72)); navParams.gravity = Gravity.BOTTOM; root.addView(bottomNav, navParams);
        // bringToFront keeps both overlays drawn above the feed list in the FrameLayout.
        top.bringToFront(); bottomNav.bringToFront(); setContentView(root);
        // The interstitial is preloaded here so openPage can show one without waiting; the FOR_YOU
        // feed then loads.
        AdManager.preloadInterstitial(this); loadFeed("FOR_YOU");
    }

    /**
     * Records OPEN, then opens the page either directly or through the interstitial. A page with
     * price above zero, or any MARKETPLACE page, opens straight away. For example, price 500 opens
     * directly, while price 0 with any other kind hands the opener to AdManager.showInterstitial.
     */
    public static void openPage(ForYouActivity activity, JSONObject page) {
        activity.trackEvent("OPEN", page);
        String kind = page.optString("kind"); String pageId = page.optString("pageId"); String publicUrl = page.optString("publicUrl");
        PageOpener opener = new PageOpener(activity, kind, pageId, publicUrl, 1);
        if (page.optLong("price", 0L) > 0 || "MARKETPLACE".equals(kind)) { opener.run(); } else { AdManager.showInterstitial(activity, opener); }
    }

    /**
     * Sends the opposite of the page's current flag. A missing or false key gives enabled = true
     * and actionIfEnabled. The button is disabled before the request goes out, so repeat taps
     * can't send a second request from it. The button, key, new value and both labels go to
     * FlagToggleCallback.
     */
    public static void toggleFlag(ForYouActivity activity, JSONObject page, String actionIfEnabled, String actionIfDisabled, String key, Button button, String labelIfEnabled, String labelIfDisabled) {
        boolean enabled = !page.optBoolean(key); String action = enabled ? actionIfEnabled : actionIfDisabled;
        button.setEnabled(false);
        ApiClient.recordDiscoveryEvent(activity.getToken(), page.optString("pageId"), action, new FlagToggleCallback(activity, page, key, enabled, button, labelIfEnabled, labelIfDisabled));
    }

    public static void openCreatorChannel(ForYouActivity activity, JSONObject page) {
        String ownerUserId = page.optString("ownerUserId");
        // optString returns "" for a missing key, so a page without an owner id does nothing.
        if (!ownerUserId.isEmpty()) {
            activity.startActivity(new Intent(activity, CreatorChannelActivity.class).putExtra("ownerUserId", ownerUserId).putExtra("ownerName", NameUtil.normalize(page.optString("ownerName"))));
        }
    }

    /**
     * An empty token ends this screen and opens sign-in instead of making a request.
     */
    public final void loadFeed(String tab) {
        String token = getToken();
        if (TextUtils.isEmpty(token)) { startActivity(new Intent(this, SignInActivity.class)); finish(); return; }
        selectedTab = tab; renderTabs(); statusText.setVisibility(View.VISIBLE);
        // For example, "FOR_YOU" becomes "Loading for you...".
        statusText.setText("Loading " + tab.replace('_', ' ').toLowerCase(Locale.US) + "...");
        ResponseHandler2 handler = new ResponseHandler2(this, 15);
        // When no request can be built, the method stops here and the loading message stays shown.
        JSONObject request = ApiClient.buildSessionRequest(token, handler); if (request == null) { return; }
        try { request.put("tab", tab); } catch (JSONException ignored) {}
        ApiClient.invokeFunction("discoveryGetFeed", request, handler);
    }

    /**
     * A page with an empty pageId is skipped for every event. HashSet.add returns false for an id
     * already present, which blocks repeat VIEWs. Other events, such as OPEN, go out on every
     * call.
     */
    public final void trackEvent(String event, JSONObject page) {
        // A VIEW is sent at most once per page
        String pageId = page.optString("pageId"); if (pageId.isEmpty() || ("VIEW".equals(event) && !viewedPageIds.add(pageId))) { return; }
        ApiClient.recordDiscoveryEvent(getToken(), pageId, event, new JsonApiCallback(3));
    }

    /**
     * Rebuilds every tab view from scratch on each call, so the highlight always matches
     * selectedTab.
     */
    public final void renderTabs() {
        tabContainer.removeAllViews();
        for (String tab : TABS) {
            boolean active = tab.equals(selectedTab);
            LinearLayout tabView = new LinearLayout(this); tabView.setOrientation(android.widget.LinearLayout.VERTICAL);
            tabView.setGravity(android.view.Gravity.CENTER); tabView.setPadding(dp(8), 0, dp(8), 0);
            // The active tab gets size 15, white and bold; the others get size 14 and grey.
            TextView label = createText(active ? 15 : 14, active ? Color.WHITE : 0xFFCBD5E1, tab.replace('_', ' ').toLowerCase(Locale.US), active);
            String text = label.getText().toString();
            // Title-cases each word of the label, so "FOR_YOU" shows as "For You".
            if (!TextUtils.isEmpty(text)) {
                String[] words = text.split(" ");
                StringBuilder builder = new StringBuilder();
                for (String word : words) {
                    if (!word.isEmpty()) {
                        if (builder.length() > 0) builder.append(' ');
                        builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                    }
                }
                text = builder.toString();
            }
            label.setText(text);
            label.setGravity(android.view.Gravity.CENTER); tabView.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(32)));
            View indicator = new View(this); indicator.setBackgroundColor(active ? Color.WHITE : Color.TRANSPARENT);
            // Only the active tab shows a visible underline, 26dp wide; the others keep a 1dp
            // transparent placeholder.
            tabView.addView(indicator, new LinearLayout.LayoutParams(active ? dp(26) : dp(1), dp(2)));
            ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(42)); lp.setMargins(0, 0, dp(3), 0);
            // The click router gets the tab key, so a tap can be tied to the tab it came from.
            tabContainer.addView(tabView, lp); tabView.setOnClickListener(new ClickActionRouter(10, this, tab));
        }
    }

    @Override
    public final void onDestroy() {
        // The adapter's extra is read as a list of native-ad FrameLayouts. Each one is released,
        // then the list is emptied, before the base class tears down.
        if (feedAdapter != null) {
            ArrayList views = (ArrayList) feedAdapter.extra;
            for (Object o : views) {
                AdManager.releaseNativeAdLayout((FrameLayout) o);
            }
            views.clear();
        }
        super.onDestroy();
    }

    /**
     * Returns "" instead of null, so callers can test emptiness without a null check.
     */
    public final String getToken() { String value = sessionStore.getString("walletSessionToken"); return value == null ? "" : value; }
    // What ForYouApi calls go out with: the session token.
    public final String getApiClient() { return getToken(); }
    public final TextView createText(int size, int color, String text, boolean bold) {
        TextView tv = new TextView(this); tv.setText(text); tv.setTextSize(size); tv.setTextColor(color); if (bold) tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD); tv.setPadding(0, dp(2), 0, dp(2)); return tv;
    }
    public final Button createButton(int color, String text) {
        Button btn = new Button(this); btn.setText(text); btn.setTextColor(Color.WHITE); btn.setTextSize(10); btn.setTypeface(Typeface.DEFAULT, Typeface.BOLD); btn.setAllCaps(false);
        btn.setBackgroundTintList(ColorStateList.valueOf(color)); btn.setPadding(dp(4), 0, dp(4), 0); return btn;
    }
    /**
     * The Profile item uses an image and ignores the icon text. Add Post gets a larger glyph on a
     * white rounded chip with dark text. The active item is white with a bold label; the others
     * are grey.
     */
    public final LinearLayout createNavItem(String icon, String label, boolean active, View.OnClickListener listener) {
        LinearLayout item = new LinearLayout(this); item.setOrientation(android.widget.LinearLayout.VERTICAL); item.setGravity(Gravity.CENTER);
        item.setClickable(true); item.setFocusable(true);
        int color = active ? Color.WHITE : 0xFFCBD5E1;
        if (label.equals("Profile")) {
            ImageView profileIcon = new ImageView(this); profileIcon.setImageResource(R.drawable.ic_person); profileIcon.setColorFilter(color); profileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item.addView(profileIcon, new LinearLayout.LayoutParams(dp(25), dp(25)));
        } else {
            TextView iconView = createText(label.equals("Add Post") ? 21 : 18, color, icon, true); iconView.setGravity(Gravity.CENTER);
            if (label.equals("Add Post")) { iconView.setBackground(roundedBackground(Color.WHITE, 12)); iconView.setTextColor(0xFF0F172A); iconView.setPadding(dp(10), 0, dp(10), 0); }
            item.addView(iconView);
        }
        TextView labelView = createText(10, color, label, active); labelView.setGravity(Gravity.CENTER); item.addView(labelView);
        item.setOnClickListener(listener); return item;
    }
    /**
     * A radius of 0 gives square corners.
     */
    public final GradientDrawable roundedBackground(int color, int radiusDp) {
        GradientDrawable bg = DrawableUtils.solidDrawable(color); bg.setCornerRadius(dp(radiusDp)); return bg;
    }
    /**
     * Rounds the density-scaled value. For example, at density 2.75, dp(78) is 214.5, which rounds
     * to 215 pixels.
     */
    public final int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }
}
