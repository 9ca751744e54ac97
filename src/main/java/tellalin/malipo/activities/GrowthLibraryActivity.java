/*
 * Shows one of two server-fetched lists chosen by tab, clearing the old list and its ads before
 * each request. The tab index flows from the tab button through load into a ListCallback, which is
 * handed to the server call. addAdContainer is a static helper that appends a native ad frame to
 * the list and remembers it in adContainer. removeAdContainer runs on every load and again in
 * onDestroy, so the ads inside the list are destroyed before their views are dropped.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ListCallback;
import unnamed.SessionStore2;

/**
 * The user's growth library: the creators they follow (tab 0) and the discovery items they saved
 * (tab 1), with native ads between the rows.
 */
public class GrowthLibraryActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public LinearLayout listLayout;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(24), dp(16), dp(16));
        root.setBackgroundColor(0xFFF4F7FB);
        root.addView(createTextView(24, 0xFF071D31, "GROWTH LIBRARY", true));
        LinearLayout tabs = new LinearLayout(this);
        View following = createTabButton(0xFF16878B, "FOLLOWING");
        following.setOnClickListener(view -> load(0));
        // Width 0 with weight 1 on both tabs splits the row into equal halves, each 48dp tall.
        tabs.addView(following, new LinearLayout.LayoutParams(0, dp(48), 1));
        View saved = createTabButton(0xFF334155, "SAVED");
        saved.setOnClickListener(view -> load(1));
        tabs.addView(saved, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(tabs);
        ScrollView scroll = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        // Height 0 with weight 1 lets the list take all the height left under the title and the
        // tabs.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        load(0);
    }

    // Tab 0 lists the followed creators, any other tab the saved discovery items.
    public final void load(int tab) {
        // This must run before removeAllViews, since it looks for the ads inside listLayout.
        removeAdContainer();
        listLayout.removeAllViews();
        listLayout.addView(createTextView(14, 0xFF64748B, "Loading…", false));
        ListCallback callback = new ListCallback(this, tab);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        // With no request built, the placeholder stays and no call is made.
        if (request == null) return;
        ApiClient.invokeFunction(tab == 0 ? "growthListFollowing" : "growthListSaved", request, callback);
    }

    public static void addAdContainer(GrowthLibraryActivity activity) {
        // The frame is appended after whatever rows are already in the list, with 8dp above and
        // below it.
        activity.adContainer = AdManager.createNativeAdLayout(activity, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, activity.dp(8), 0, activity.dp(8));
        activity.listLayout.addView(activity.adContainer, params);
    }

    public final void removeAdContainer() {
        // The null check covers a call made before onCreate has created the list.
        if (listLayout != null) AdManager.destroyNativeAdsIn(listLayout);
        adContainer = null;
    }

    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    public final View createTabButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Tinting recolors the button while keeping its default shape.
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        return button;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onDestroy() {
        removeAdContainer();
        super.onDestroy();
    }
}
