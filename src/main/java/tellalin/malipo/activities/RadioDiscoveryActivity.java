/*
 * Builds a radio station listing screen entirely in code: a scrolling column with a heading, a
 * hidden search bar, a progress bar and a results container, plus a bottom navigation bar overlaid
 * inside a FrameLayout. The showingFollowing flag picks which cloud function loadStations calls,
 * "radioListFollowing" or "radioListDiscovery", and the reply goes to a ResponseHandler2.
 * setFollowingMode switches the flag, and first sends users without a session token to
 * SignInActivity; otherwise it updates the title, clears the search text, rebuilds the navigation
 * bar and reloads. onCreate reads the starting mode from the intent before building views and must
 * create progressBar and navBar before buildNavBar and loadStations use them.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.al5;
import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.MultiTaskWrapper;
import unnamed.TextWatcherHost;
import unnamed.ResponseHandler2;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.NavClickListener;
import unnamed.TaskDispatchRunnable;
import unnamed.AdManager;
import unnamed.CloudRequests;

public class RadioDiscoveryActivity extends BaseActivity {
    public static final int defaultMode = 0;

    public LinearLayout resultsContainer;
    public ProgressBar progressBar;
    public TextView titleView;
    public EditText searchInput;
    public LinearLayout searchBar;
    public FrameLayout frame;
    public LinearLayout navBar;
    /**
     * Assigned in onCreate, so getSessionToken and every caller of it work only after onCreate has
     * run.
     */
    public SessionStore2 sessionStore;
    /** True while showing my following list; false for discovery. */
    public boolean showingFollowing = false;
    /**
     * Bound to the main looper; onDestroy clears all of its pending callbacks so none run after
     * the screen is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final TaskDispatchRunnable pendingTask = new TaskDispatchRunnable(this, 3);


    /**
     * Gives white 11sp text and passes backgroundColor to DrawableUtils.applyTypeface for styling;
     * onCreate uses it for the close-search button.
     */
    public final Button createButton(int backgroundColor, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(11);
        DrawableUtils.applyTypeface(button, Typeface.DEFAULT, 1, backgroundColor);
        return button;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────
    public final int toPx(int dp) {
        // Multiplies by screen density and rounds, e.g. 7dp at density 2.5 is 17.5, which becomes
        // 18px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final int dp(int value) {
        return toPx(value);
    }

    /**
     * Shows the progress bar before sending, and maps a null query to "" in both modes.
     */
    public final void loadStations(String query) {
        progressBar.setVisibility(View.VISIBLE);
        ResponseHandler2 handler = new ResponseHandler2(this, 26);
        if (showingFollowing) {
            // If no session request can be built (null), nothing is sent and the method returns.
            JSONObject data = CloudRequests.buildSessionRequest(getSessionToken(), handler);
            if (data != null) {
                // A failed put is ignored, so the request is still sent without the query field.
                try {
                    data.put("query", query == null ? "" : query);
                } catch (Exception ignored) {
                }
                CloudRequests.callFunction("radioListFollowing", data, handler);
            }
            return;
        }
        String token = getSessionToken();
        ExecutorService executorService = CloudRequests.defaultExecutor;
        JSONObject jSONObject = new JSONObject();
        String str = query == null ? "" : query;
        try {
            jSONObject.put("query", str);
            // The token cannot be null here because getSessionToken maps null to "". A blank or
            // whitespace-only token is left out, so discovery is requested without a session.
            if (!token.trim().isEmpty()) {
                jSONObject.put("sessionToken", token);
            }
        } catch (Exception ignored) {
        }
        CloudRequests.callFunction("radioListDiscovery", jSONObject, handler);
    }

    /**
     * Stacks a glyph TextView over a label TextView. Active items use white text and a bold label;
     * inactive ones use a slate color. The "Create" label is matched by its text and gets a larger
     * 22sp dark glyph on a white chip with 12dp corners, so renaming that label drops this
     * styling.
     */
    public final LinearLayout createNavItem(String glyph, String label, boolean active, View.OnClickListener listener) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setClickable(true);
        item.setFocusable(true);
        item.setPadding(toPx(2), toPx(2), toPx(2), toPx(2));
        TextView icon = createTextView("Create".equals(label) ? 22 : 18, active ? Color.WHITE : 0xFFCBD5E1, glyph, true);
        icon.setGravity(Gravity.CENTER);
        if ("Create".equals(label)) {
            icon.setTextColor(0xFF0F172A);
            icon.setBackground(roundedBackground(Color.WHITE, 12));
            icon.setPadding(toPx(9), 0, toPx(9), 0);
        }
        item.addView(icon);
        TextView labelView = createTextView(10, active ? Color.WHITE : 0xFFCBD5E1, label, active);
        labelView.setGravity(Gravity.CENTER);
        item.addView(labelView);
        item.setOnClickListener(listener);
        return item;
    }

    public final void buildNavBar() {
        // Clearing first lets setFollowingMode call this again without adding a second set of
        // items.
        navBar.removeAllViews();
        navBar.setOrientation(LinearLayout.HORIZONTAL);
        navBar.setGravity(Gravity.CENTER);
        navBar.setBackground(roundedBackground(0xEE05070B, 0));
        // Width 0 with weight 1 on each of the five items splits the bar's width equally among
        // them.
        navBar.addView(createNavItem("⌂", "Home", false, new NavClickListener(this, 4)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        navBar.addView(createNavItem("♫", "All Stations", !showingFollowing, new NavClickListener(this, 5)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        navBar.addView(
                createNavItem("+", "Create", false, new NavClickListener(this, 6)),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        navBar.addView(createNavItem("🎙", "My Radio", false, new NavClickListener(this, 0)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Following tab stays active (and goes inert) when already in following mode.
        navBar.addView(createNavItem("♥", "Following", showingFollowing, new NavClickListener(this, 1)),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Converts the radius from dp to px; a radius of 0, as the nav bar uses, gives square corners.
     */
    public final GradientDrawable roundedBackground(int color, int radiusDp) {
        GradientDrawable background = DrawableUtils.createSolidDrawable(color);
        background.setCornerRadius(toPx(radiusDp));
        return background;
    }

    public final String getSessionToken() {
        // Reads the "walletSessionToken" entry and returns "" instead of null, so callers can test
        // for emptiness directly.
        String value2 = sessionStore.getString("walletSessionToken");
        return value2 == null ? "" : value2;
    }

    public final void setFollowingMode(boolean following) {
        // The sign-in check comes before the same-mode check, so a request for following mode
        // without a token always opens SignInActivity, even when the screen is already in
        // following mode.
        if (following && TextUtils.isEmpty(getSessionToken())) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        if (showingFollowing == following) {
            return; // already here — inert
        }
        showingFollowing = following;
        // titleView and searchInput are created in onCreate, so these null checks cover calls made
        // before that.
        if (titleView != null) {
            titleView.setText(following ? "Following radios" : "Stations playing now");
        }
        if (searchInput != null) {
            searchInput.setText("");
        }
        buildNavBar();
        // A mode change always reloads with an empty query, matching the search box cleared above.
        loadStations("");
    }

    public final TextView createTextView(int textSize, int textColor, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        if (bold) {
            // Style 1 is Typeface.BOLD.
            textView.setTypeface(Typeface.DEFAULT, 1);
        }
        return textView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        this.sessionStore = new SessionStore2(getApplicationContext(), 0);
        // Read before the title and navigation bar are built, because both use this flag for their
        // initial state.
        this.showingFollowing = getIntent().getBooleanExtra("following", false);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.main);
        frame.setBackgroundColor(0xFF0504F6);

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        scroll.setBackgroundColor(0xFF0504F6);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The 96dp bottom padding keeps the last results scrollable above the 76dp navigation bar
        // overlaid at the bottom.
        content.setPadding(toPx(16), toPx(22), toPx(16), toPx(96));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height set by the content.
        scroll.addView(content, new FrameLayout.LayoutParams(-1, -2));
        content.addView(createTextView(13, 0xFFFF4D65, "● LIVE RADIO 24", true));

        LinearLayout heading = new LinearLayout(this);
        heading.setGravity(Gravity.CENTER_VERTICAL);
        titleView = createTextView(29, Color.WHITE, showingFollowing ? "Following radios" : "Stations playing now", true);
        heading.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        ImageButton openSearch = new ImageButton(this);
        openSearch.setImageResource(R.drawable.ic_search);
        openSearch.setColorFilter(Color.WHITE);
        openSearch.setBackgroundColor(0);
        openSearch.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        openSearch.setPadding(toPx(9), toPx(9), toPx(9), toPx(9));
        openSearch.setContentDescription("Search radio stations");
        heading.addView(openSearch, new LinearLayout.LayoutParams(toPx(54), toPx(54)));
        content.addView(heading);
        content.addView(createTextView(13, 0xFF94A3B8, "Music • gospel • stories • podcasts • education • community radio", false));
        searchBar = new LinearLayout(this);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        // The search bar starts hidden (GONE), so it takes no space until it is made visible.
        searchBar.setVisibility(View.GONE);
        searchInput = new EditText(this);
        searchInput.setHint("Search station, creator or topic");
        searchInput.setSingleLine(true);
        searchInput.setTextColor(Color.WHITE);
        searchInput.setHintTextColor(0xFF94A3B8);
        searchInput.setBackground(roundedBackground(0xFF111827, 16));
        searchInput.setPadding(toPx(14), 0, toPx(14), 0);
        Button closeSearch = createButton(0xFF334155, "✕");
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, toPx(48), 1));
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(toPx(48), toPx(48));
        closeLp.setMargins(toPx(7), 0, 0, 0);
        searchBar.addView(closeSearch, closeLp);
        LinearLayout.LayoutParams searchLp = new LinearLayout.LayoutParams(-1, toPx(52));
        searchLp.setMargins(0, toPx(8), 0, toPx(4));
        content.addView(searchBar, searchLp);
        openSearch.setOnClickListener(new NavClickListener(this, 2));
        closeSearch.setOnClickListener(new NavClickListener(this, 3));
        // The watcher is attached after the input is configured, so the setup calls above do not
        // trigger it.
        searchInput.addTextChangedListener(new TextWatcherHost(this, 10));
        progressBar = new ProgressBar(this);
        content.addView(progressBar);
        resultsContainer = new LinearLayout(this);
        resultsContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(resultsContainer);

        frame.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
        navBar = new LinearLayout(this);
        // The bar is 76dp tall and pinned to the bottom. It is added after the scroll view and
        // then brought to front, so it draws over the list.
        FrameLayout.LayoutParams navLp = new FrameLayout.LayoutParams(-1, toPx(76));
        navLp.gravity = Gravity.BOTTOM;
        frame.addView(navBar, navLp);
        buildNavBar();
        navBar.bringToFront();
        final FrameLayout.LayoutParams startNavLp = navLp;
        // The insets listener receives the scroll view and the nav bar's layout params before
        // being attached to the root frame.
        MultiTaskWrapper insetsListener = new MultiTaskWrapper(7, this, scroll, startNavLp);
        WeakHashMap weakMap = al5.a;
        ViewCompatHelper.setInsetsListener(frame, insetsListener);
        setContentView(frame);
        // The interstitial preload starts before the first station request.
        AdManager.preloadInterstitial(this);
        // The first load uses an empty query in whichever mode the intent selected.
        loadStations("");
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        if (resultsContainer != null) {
            // Native ads placed inside the results container are destroyed before the activity's
            // own teardown in super.onDestroy.
            AdManager.destroyNativeAdsIn(resultsContainer);
        }
        super.onDestroy();
    }
}
