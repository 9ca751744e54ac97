/*
 * Builds a full-screen live video feed entirely in code: a vertically paging RecyclerView under a
 * transparent header (LIVE label, count text, search toggle, spinner) and a bottom navigation bar,
 * all stacked in one FrameLayout. onCreate assembles the views, wires listener objects that
 * receive this activity, and requests the first list of live streams from a cloud function,
 * passing an ActivityResponseHandler as the listener. The lifecycle methods share mainHandler and
 * refreshTask: onResume schedules the task 12 seconds out, onPause cancels it and calls leaveLive
 * on visible overlay holders, and onDestroy drops every pending message and releases the adapter's
 * players and native ad layouts.
 */
package tellalin.malipo.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityResponseHandler;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.DelayedRefresh;
import unnamed.DrawableUtils;
import unnamed.InsetsHelper;
import unnamed.LiveFeedOverlay;
import unnamed.LiveNavListener;
import unnamed.MultiTaskWrapper;
import unnamed.MultiTypeAdapter2;
import unnamed.NavListener;
import unnamed.ScrapData;
import unnamed.ScrollListener;
import unnamed.SearchToggleListener;
import unnamed.SessionStore2;
import unnamed.TaskRunner;
import unnamed.TextWatcherHost;
import unnamed.ThemeHelper;
import unnamed.VideoItem;
import unnamed.ViewCompatHelper;

public class LiveVideosActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the "focusPageId" intent extra, or an empty string when the extra is absent, so it is
     * never null after onCreate.
     */
    public String focusPageId = "";
    public EditText searchInput;
    public ProgressBar loadingSpinner;
    public LinearLayout headerLayout;
    public LinearLayout bottomNav;
    public LinearLayout searchBar;
    public RecyclerView videoList;
    public PagerSnapHelper snapHelper;
    public TextView liveCountText;
    public TextView emptyText;
    public SessionStore2 sessionStore;
    public int headerHeightPx;
    public boolean isSearching = false;
    public MultiTypeAdapter2 adapter;
    /**
     * Posted on mainHandler by onResume and removed by onPause and onDestroy, so it only runs
     * while the activity is resumed.
     */
    public final TaskRunner refreshTask = new TaskRunner(this, 24);
    public final DelayedRefresh hideTask = new DelayedRefresh(this, 13);
    /**
     * Falls back to an empty string when the store has no "walletSessionToken", so callers never
     * receive null.
     */
    public static String getSessionToken(LiveVideosActivity activity) {
        String token = activity.sessionStore.getString("walletSessionToken");
        return token == null ? "" : token;
    }

    /**
     * Scales by display density and rounds to the nearest pixel; for example 78 dp at density 2.75
     * is 214.5, which rounds to 215.
     */
    public final int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * setTextSize with a plain number is in sp; when bold is false the default typeface is left
     * unchanged.
     */
    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return textView;
    }

    /**
     * Builds one nav cell with an icon above a label, white when selected and slate grey
     * otherwise. "Profile" gets a 25 dp tinted image, so its icon argument is ignored; "Add Post"
     * gets a larger 21 sp glyph in dark text on a white chip with 12 dp corners.
     */
    public final LinearLayout createNavItem(String icon, String label, boolean isSelected,
                                       View.OnClickListener listener) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setClickable(true);
        item.setFocusable(true);
        item.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

        int activeColor = Color.WHITE;
        int inactiveColor = 0xFFCBD5E1;

        if (label.equals("Profile")) {
            ImageView iconView = new ImageView(this);
            iconView.setImageResource(R.drawable.ic_person);
            iconView.setColorFilter(isSelected ? activeColor : inactiveColor);
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(25), dpToPx(25));
            item.addView(iconView, iconParams);
        } else {
            // Styling is chosen by exact label strings, so renaming a label changes how its cell
            // looks.
            int textSize = "Add Post".equals(label) ? 21 : 18;
            TextView iconView =
                    createTextView(textSize, isSelected ? activeColor : inactiveColor, icon, true);
            iconView.setGravity(Gravity.CENTER);
            if ("Add Post".equals(label)) {
                iconView.setBackground(createCornerDrawable(Color.WHITE, 12, Color.TRANSPARENT, 0));
            }
            if ("Add Post".equals(label)) {
                iconView.setTextColor(0xFF0F172A);
                iconView.setPadding(dpToPx(8), dpToPx(1), dpToPx(8), dpToPx(1));
            }
            item.addView(iconView);
        }

        // The label is bold only for the selected cell.
        TextView labelView =
                createTextView(10, isSelected ? activeColor : inactiveColor, label, isSelected);
        labelView.setGravity(Gravity.CENTER);

        item.addView(labelView);
        item.setOnClickListener(listener);

        return item;
    }
    /**
     * Radius and stroke width are given in dp; a stroke is added only when strokeDp is positive,
     * so passing 0 gives a plain fill.
     */
    public final GradientDrawable createCornerDrawable(int bg, int radiusDp, int stroke, int strokeDp) {
        GradientDrawable drawable = DrawableUtils.solid(bg);
        drawable.setCornerRadius(dpToPx(radiusDp));
        if (strokeDp > 0) drawable.setStroke(dpToPx(strokeDp), stroke);
        return drawable;
    }

    /**
     * Oval version of the same background with no corner radius; used for the round close-search
     * button.
     */
    public final GradientDrawable createStrokedDrawable(int bg, int stroke, int strokeDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(bg);
        if (strokeDp > 0) drawable.setStroke(dpToPx(strokeDp), stroke);
        return drawable;
    }
    /**
     * Sends the query trimmed, or empty when null, so "  music " is sent as "music". The spinner
     * is shown only for replacing loads, and replaceExisting is also handed to the response
     * handler.
     */
    public final void loadLiveVideos(String queryText, boolean replaceExisting) {
        if (replaceExisting) loadingSpinner.setVisibility(View.VISIBLE);

        ActivityResponseHandler listener =
                new ActivityResponseHandler(this, replaceExisting, 3);

        // Reads the executor so CloudRequests is initialised before the call.
        ExecutorService executor = CloudRequests.executor;
        JSONObject data = new JSONObject();
        // put with a literal key and a String value is not expected to throw, so the checked
        // exception is swallowed.
        try {
            data.put("query", queryText == null ? "" : queryText.trim());
        } catch (JSONException ignored) {
        }
        CloudRequests.invokeFunction("publicListLiveDiscovery", data, listener);
    }
    public static void openCreatorChannel(LiveVideosActivity activity, VideoItem video) {
        // Does nothing when there is no video or its owner id is empty, so the channel screen is
        // only opened with a usable id.
        if (video == null || video.ownerUserId.isEmpty()) return;

        activity.startActivity(new Intent(activity, CreatorChannelActivity.class)
                .putExtra("ownerUserId", video.ownerUserId)
                .putExtra("ownerName", video.ownerName));
    }

    public static void copyToClipboard(LiveVideosActivity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        // The clip carries the label "Payment ID"; the toast is shown even when no clipboard
        // service is returned.
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", text));
        activity.showToast("Payment ID copied");
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate and before any view is built.
        ThemeHelper.applyTheme(this);

        sessionStore = new SessionStore2(getApplicationContext(), 0);
        String focus = getIntent().getStringExtra("focusPageId");
        focusPageId = focus == null ? "" : focus;

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.main);
        container.setBackgroundColor(Color.BLACK);

        // 78 dp header height kept in a field for the activity's other code.
        headerHeightPx = dpToPx(78);

        videoList = new RecyclerView(this, null);
        videoList.setBackgroundColor(Color.BLACK);
        LinearLayoutManager manager = new LinearLayoutManager(1);
        manager.C = 11;
        videoList.setLayoutManager(manager);
        // No overscroll glow, fixed-size items, 11 cached item views, and zero padding with
        // clipToPadding off, so items can draw into any padding set later.
        videoList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        videoList.setHasFixedSize(true);
        videoList.setItemViewCacheSize(11);
        videoList.setClipToPadding(false);
        videoList.setPadding(0, 0, 0, 0);
        // Caps the recycled views of type 0 at 14.
        ScrapData scrapData = videoList.getRecycledViewPool().getScrapDataForType(0);
        scrapData.maxScrap = 14;
        // Lowering maxScrap does not shrink a heap already holding more views, so extras are
        // removed from the end until at most 14 remain.
        ArrayList scrapHeap = scrapData.scrapHeap;
        while (scrapHeap.size() > 14) {
            scrapHeap.remove(scrapHeap.size() - 1);
        }

        adapter = new MultiTypeAdapter2(this);
        videoList.setAdapter(adapter);
        // Snapping makes each fling settle on exactly one item, giving one-video-per-screen
        // paging.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoList);
        videoList.addOnScrollListener(new ScrollListener(this, 3));
        // -1 is MATCH_PARENT, so the list fills the container and the header and nav bar overlay
        // it.
        container.addView(videoList, new FrameLayout.LayoutParams(-1, -1));
        headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setPadding(dpToPx(6), dpToPx(4), dpToPx(6), dpToPx(4));
        headerLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout topRow = new LinearLayout(this);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout brandBox = new LinearLayout(this);
        brandBox.setOrientation(LinearLayout.VERTICAL);
        brandBox.setGravity(Gravity.START);

        brandBox.addView(createTextView(14, 0xFFFF4D4D, "● LIVE", true));
        // The count line starts empty and hidden.
        liveCountText = createTextView(11, 0xFFFFFFFF, "", true);
        liveCountText.setVisibility(View.GONE);
        brandBox.addView(liveCountText);
        // -2 is WRAP_CONTENT; the brand column is as wide as its text and 74 dp tall.
        LinearLayout.LayoutParams brandParams = new LinearLayout.LayoutParams(-2, dpToPx(74));
        topRow.addView(brandBox, brandParams);

        View spacer = new View(this);
        // A zero-width, weight-1 spacer takes the free width, pushing the search button and
        // spinner to the right edge.
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, dpToPx(74), 1f);
        topRow.addView(spacer, spaceParams);

        ImageButton searchBtn = new ImageButton(this);
        searchBtn.setImageResource(R.drawable.ic_search);
        searchBtn.setBackgroundColor(Color.TRANSPARENT);
        searchBtn.setColorFilter(0xFFFFFFFF);
        searchBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        searchBtn.setPadding(dpToPx(9), dpToPx(9), dpToPx(9), dpToPx(9));
        searchBtn.setContentDescription("Search LIVE");

        LinearLayout.LayoutParams searchParams =
                new LinearLayout.LayoutParams(dpToPx(60), dpToPx(60));
        topRow.addView(searchBtn, searchParams);
        loadingSpinner = new ProgressBar(this);
        loadingSpinner.setVisibility(View.GONE);

        LinearLayout.LayoutParams progressParams =
                new LinearLayout.LayoutParams(dpToPx(28), dpToPx(28));
        progressParams.setMargins(dpToPx(5), 0, 0, 0);
        topRow.addView(loadingSpinner, progressParams);

        // The 76 dp top row sits in an 84 dp header; the 46 dp search bar below it starts hidden.
        headerLayout.addView(topRow, new LinearLayout.LayoutParams(-1, dpToPx(76)));
        searchBar = new LinearLayout(this);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchBar.setVisibility(View.GONE);

        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        searchInput.setHint("Search event, host or account name");
        searchInput.setTextColor(0xFFFFFFFF);
        searchInput.setHintTextColor(0xFFCBD5E1);
        searchInput.setTextSize(13f);
        searchInput.setPadding(dpToPx(14), 0, dpToPx(8), 0);
        // Translucent dark fill with 18 dp corners and a 1 dp semi-transparent white outline.
        searchInput.setBackground(createCornerDrawable(0x33101827, 18, 0x55FFFFFF, 1));

        Button closeSearchBtn = new Button(this);
        closeSearchBtn.setText("✕");
        closeSearchBtn.setAllCaps(false);
        closeSearchBtn.setTextColor(0xFFFFFFFF);
        closeSearchBtn.setTextSize(14f);
        closeSearchBtn.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        closeSearchBtn.setBackground(createStrokedDrawable(0x66475569, 0x88FFFFFF, 1));

        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, dpToPx(42), 1f));

        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dpToPx(46), dpToPx(42));
        closeParams.setMargins(dpToPx(8), 0, 0, 0);
        searchBar.addView(closeSearchBtn, closeParams);

        headerLayout.addView(searchBar, new LinearLayout.LayoutParams(-1, dpToPx(46)));
        // The header is pinned to the top with 10 dp side margins and an 8 dp top margin.
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(-1, dpToPx(84));

        headerParams.gravity = Gravity.TOP;
        headerParams.setMargins(dpToPx(10), dpToPx(8), dpToPx(10), 0);
        container.addView(headerLayout, headerParams);
        bottomNav = new LinearLayout(this);
        bottomNav.setOrientation(LinearLayout.HORIZONTAL);
        bottomNav.setGravity(Gravity.CENTER);
        // Radius 0 and strokeDp 0 give a plain, nearly opaque dark fill.
        bottomNav.setBackground(createCornerDrawable(0xDD05070B, 0, 0, 0));
        // Five equal-weight cells; only Live is marked selected and uses LiveNavListener, while
        // Home, Add Post, Radio24 and Profile use NavListener with indices 0 to 3 in that order.
        bottomNav.addView(createNavItem("⌂", "Home", false, new NavListener(this, 0)), new LinearLayout.LayoutParams(0, -2, 1f));
        bottomNav.addView(createNavItem("▶", "Live", true, new LiveNavListener(1)), new LinearLayout.LayoutParams(0, -2, 1f));
        bottomNav.addView(createNavItem("+", "Add Post", false, new NavListener(this, 1)), new LinearLayout.LayoutParams(0, -2, 1f));
        bottomNav.addView(createNavItem("♬", "Radio24", false, new NavListener(this, 2)), new LinearLayout.LayoutParams(0, -2, 1f));
        // An empty icon is passed because createNavItem draws an image for Profile.
        bottomNav.addView(createNavItem("", "Profile", false, new NavListener(this, 3)), new LinearLayout.LayoutParams(0, -2, 1f));

        FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(-1, dpToPx(74));
        navParams.gravity = Gravity.BOTTOM;
        container.addView(bottomNav, navParams);

        // Both toggle listeners get the same headerParams object the header was added with,
        // differing only by their mode argument 0 or 1.
        searchBtn.setOnClickListener(new SearchToggleListener(this, headerParams, 0));
        closeSearchBtn.setOnClickListener(new SearchToggleListener(this, headerParams, 1));
        emptyText = createTextView(16, Color.WHITE, "No active LIVE streams found", true);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        // Added after the header and nav, so it would draw over them until they are brought to the
        // front below.
        container.addView(emptyText, new FrameLayout.LayoutParams(-1, -1));

        // Reorders the header and nav bar above the full-screen empty text and the list.
        headerLayout.bringToFront();
        bottomNav.bringToFront();

        searchInput.addTextChangedListener(
                new TextWatcherHost(this, 7));

        // The insets listener receives both the header and nav layout params.
        MultiTaskWrapper insetsListener = new MultiTaskWrapper(4, this, headerParams, navParams);
        // Reads the registry so its holder class is initialised before the listener is set.
        WeakHashMap registry = ViewCompatHelper.viewRegistry;
        InsetsHelper.setOnApplyWindowInsetsListener(container, insetsListener);

        setContentView(container);
        // The first load uses an empty query and replaces content, so the spinner shows.
        loadLiveVideos("", true);
    }

    @Override
    public final void onPause() {
        // Cancelling first keeps the scheduled task from running while paused.
        mainHandler.removeCallbacks(refreshTask);

        if (adapter != null) {
            // Walks only the views currently attached to the list; cached or pooled holders are
            // not visited.
            final LiveVideosActivity host = (LiveVideosActivity) adapter.host;
            for (int index = 0; index < host.videoList.getChildCount(); index++) {
                RecyclerView.ViewHolder holder = host.videoList.getChildViewHolder(host.videoList.getChildAt(index));
                if (holder instanceof LiveFeedOverlay) ((LiveFeedOverlay) holder).leaveLive();
            }
        }

        // super.onPause runs only after the refresh is cancelled and the overlays have left.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps repeated resumes from queueing a second copy; the first
        // run comes 12 seconds after resume.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 12000L);
        if (adapter != null) adapter.playVisibleVideo();
    }

    @Override
    public final void onDestroy() {
        // A null token clears every callback and message on the handler, refreshTask included.
        mainHandler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            adapter.releaseAllPlayers();
            // Each element of the adapter's extra list is treated as a native ad FrameLayout and
            // released before the list is cleared.
            ArrayList extraViews = (ArrayList) adapter.extra;
            int count = extraViews.size();
            final int startIndex = 0;
            for (int index = startIndex; index < count; index++) {
                Object item = extraViews.get(index);
                AdManager.releaseNativeAdLayout((FrameLayout) item);
            }
            extraViews.clear();
        }
        super.onDestroy();
    }
}
