/*
 * Runs a full-screen video feed that shows one item at a time, in Free, Paid, Following, offline
 * Saved and single-creator modes, and builds its whole view tree in code. applyFilters takes
 * allVideos, or savedVideos from the download store, narrows them by mode and search text, orders
 * them and gives them to the adapter. The snap helper keeps one card centred, and
 * updateCenteredVideo makes that card the active one. A single player, created lazily, moves
 * between cards: downloads play from disk, and other videos get a stream URL from
 * resolveStreamUrl, which caches URLs per pageId with expiry times and merges duplicate lookups.
 * Purchase, donation, offline save, like and follow first pass a sign-in check. That check
 * relaunches sign-in with the pending action, page and mode, and onCreate reads them back.
 * Handler-posted tasks poll the feed and the unread badge while the screen is resumed.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.AmountClickListener;
import unnamed.ApiClient;
import unnamed.ClickActionRouter;
import unnamed.ClickListener;
import unnamed.CommentMediaClickListener;
import unnamed.CommentSheetShowListener;
import unnamed.CommentsSection;
import unnamed.CommunityCallback;
import unnamed.DeferredAction;
import unnamed.DelayedFeedRefresh;
import unnamed.DialogDismissHandler;
import unnamed.DownloadStore;
import unnamed.DrawableUtils;
import unnamed.FeedCallback;
import unnamed.FeedClickListener;
import unnamed.FeedRefreshCallback;
import unnamed.FileNames;
import unnamed.FollowToggleCallback;
import unnamed.FeedInsetsListener;
import unnamed.InsetsListener;
import unnamed.LoadingIndicator;
import unnamed.MultiTypeAdapter;
import unnamed.NameUtil;
import unnamed.PinCallback;
import unnamed.PlayerEventListener;
import unnamed.PollingTask;
import unnamed.ProfileCodec;
import unnamed.RecordComparator;
import unnamed.ResponseDispatcher;
import unnamed.ScrollListener;
import unnamed.ScrollToItemTask;
import unnamed.SeekBarPlaybackListener;
import unnamed.SessionStore2;
import unnamed.ShareLinkUtil;
import unnamed.ShowListener;
import unnamed.StreamCallback;
import unnamed.StreamPlayCallback;
import unnamed.StreamPrefetchCallback;
import unnamed.SupportClickListener;
import unnamed.TextUtils2;
import unnamed.TextWatcherHost;
import unnamed.VideoDownloadCallback;
import unnamed.VideoFeedCard;
import unnamed.al5;
import unnamed.ee;
import unnamed.fb1;
import unnamed.fy;
import unnamed.ik1;
import unnamed.ma;
import unnamed.na;
import unnamed.oj1;
import unnamed.os0;
import unnamed.p6;
import unnamed.pk5;
import unnamed.pr1;
import unnamed.q54;
import unnamed.s9a;
import unnamed.sy0;
import unnamed.ty0;
import unnamed.v33;

/**
 * Playback state is shared by every card through player, activeVideo and activePageId: at most one
 * card holds playback, and stopCurrentPlayback resets the card's controls and clears both
 * identifiers together.
 */
public class GeneralVideoFeedActivity extends ee {
    public static final int INITIAL_INDEX = 0;
    /**
     * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000). Dividing the wall clock by it
     * gives a bucket number that stays the same for half an hour.
     */
    private static final long FEED_SHUFFLE_WINDOW_MS = 30L * 60L * 1000L;

    public boolean openCommentsOnStart;
    public boolean focusConsumed;
    public boolean pendingActionHandled;
    /**
     * One player for the whole feed: ensurePlayer creates it on first use, onPause pauses it, and
     * onDestroy releases it and sets it back to null.
     */
    public ik1 player;
    /**
     * Card that currently owns playback. updateCenteredVideo and playDownloadedVideo replace it,
     * and stopCurrentPlayback sets it to null.
     */
    public VideoFeedCard activeVideo;
    /**
     * Recorded in onPause from whether the player was playing; onResume reads it once and then
     * resets it to false in every case.
     */
    public boolean resumePlayerOnResume;
    /**
     * When true, the next onResume clears it and runs refreshFeed(true).
     */
    public boolean refreshOnResume;
    public SessionStore2 walletSession;
    public RecyclerView recyclerView;
    public MultiTypeAdapter feedAdapter;
    public PagerSnapHelper snapHelper;
    public EditText searchField;
    public LinearLayout searchBar;
    public LoadingIndicator loadingSpinner;
    public TextView emptyText;
    public TextView freeTab;
    public TextView paidTab;
    public TextView followingTab;
    public LinearLayout bottomNav;
    public FrameLayout bottomNavContainer;
    public SeekBar seekBar;
    public TextView badgeView;
    public int headerHeight;
    /**
     * Only affects the empty-state text in FOLLOWING mode: while false, an empty list reads as
     * still loading rather than as having no matches.
     */
    public boolean followingLoaded;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Network feed items; applyFilters reads this list in every mode except SAVED.
     */
    public final ArrayList<JSONObject> allVideos = new ArrayList<>();
    /**
     * Downloaded video records; loadSavedVideos empties and refills it from the download store
     * each time it runs.
     */
    public final ArrayList<JSONObject> savedVideos = new ArrayList<>();
    /**
     * Seed passed to interleaveByOwner. It starts as the current 30-minute bucket, so a clock of
     * 5,400,000 ms gives 3. refreshFeed(true) replaces it with that bucket XOR System.nanoTime().
     */
    public long shuffleSeed = System.currentTimeMillis() / FEED_SHUFFLE_WINDOW_MS;
    public final HashMap<String, JSONObject> pageDetailCache = new HashMap<>();
    public final HashMap<String, String> pageOwnerCache = new HashMap<>();
    /**
     * Resolved stream URIs keyed by pageId. The matching expiry times, in epoch milliseconds, sit
     * under the same key in streamExpiries, and the two maps are written and cleared together.
     */
    public final HashMap<String, Uri> streamUris = new HashMap<>();
    public final HashMap<String, Long> streamExpiries = new HashMap<>();
    public final HashMap<String, String> localPaths = new HashMap<>();
    public final HashSet<String> followedOwnerIds = new HashSet<>();
    // Creator avatar URLs, verified flags and followed creators as the feed cards read them.
    public final HashMap<String, String> creatorAvatarUrls = new HashMap<>();
    public final HashMap<String, Boolean> verifiedCreators = new HashMap<>();
    public final HashSet<String> followedCreatorIds = new HashSet<>();
    public boolean followedCreatorsLoaded;
    /**
     * pageId to the callbacks waiting on one stream lookup that is in progress. cacheStreamUri
     * removes the list and notifies each waiter once, with either the URI or unavailability.
     */
    public final HashMap<String, List<StreamCallback>> pendingStreamCallbacks = new HashMap<>();
    /**
     * Cache keys already sent for prefetch. A false result from add stops a second prefetch of the
     * same page. The synchronized wrapper makes each single add or remove atomic.
     */
    public final Set<String> prefetchingKeys = Collections.synchronizedSet(new HashSet<>());
    public final Set<String> inFlightDownloads = Collections.synchronizedSet(new HashSet<>());
    /**
     * Two worker threads; onDestroy calls shutdownNow, which interrupts running tasks and discards
     * queued ones.
     */
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
    public int unreadCount = 0;
    /**
     * True while an unread-count request is out; refreshUnreadCount returns at once while it is
     * set.
     */
    public boolean unreadRequestRunning = false;
    public boolean unreadPollingStarted = false;
    public boolean feedPollingStarted = false;
    /**
     * Set before each feed request. While it is true, refreshFeed starts no new request.
     */
    public boolean feedLoading = false;
    /**
     * The three PollingTask objects are posted on mainHandler. onResume schedules the feed and
     * unread tasks 60 seconds ahead, and onPause removes all three.
     */
    public final PollingTask feedRefreshTask = new PollingTask(this, 1);
    public final PollingTask unreadPollTask = new PollingTask(this, 2);
    public String creatorUserId = "";
    public String creatorName = "";
    public boolean isCreatorFeed = false;
    /**
     * Modes assigned in this class are FREE, PAID, FOLLOWING, SAVED and CREATOR.
     * matchesSearchAndFilter treats any mode other than PAID, FOLLOWING and SAVED like FREE,
     * except in a creator feed.
     */
    public String feedMode = "FREE";
    /**
     * Page to scroll to the first time a filtered list contains it. onCreate fills it from the
     * focusPageId extra, then referenceId, then the pending page id, taking the first that is
     * non-empty.
     */
    public String focusPageId = "";
    public String pendingAction = "";
    public String pendingPageId = "";
    /**
     * When above zero, refreshes that are not forced ask only for items activated after this time
     * minus one second.
     */
    public long lastActivatedAtMs = 0L;
    /**
     * Time of the last refresh request; a refresh that is not forced is skipped within 25 seconds
     * of it.
     */
    public long lastRefreshMs = 0L;
    /**
     * Starts true because onCreate shows the spinner through loadFeed; hideSpinner only acts on
     * the change from true to false.
     */
    public boolean loadingVisible = true;
    public String activePageId = "";
    /**
     * When it equals the page given to playStream and that card already owns the player,
     * playStream resumes playback instead of resolving the stream again. playLocalVideo and
     * playDownloadedVideo clear it.
     */
    public String pendingAutoplayPageId = "";
    public final PollingTask resumePlaybackTask = new PollingTask(this, 0);

    /**
     * Asks the snap helper which child is centred and maps it to an adapter position. Before
     * layout, or when the holder has no position (-1), nothing is prefetched.
     */
    public static void prefetchAroundCenteredItem(GeneralVideoFeedActivity activity) {
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView == null || activity.snapHelper == null) return;
        View centered = activity.snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centered == null) return;
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(centered);
        int center = -1;
        if (holder != null) {
            RecyclerView owner = holder.ownerRecyclerView;
            if (owner != null) center = owner.getAdapterPositionInRecyclerView(holder);
        }
        if (center >= 0) activity.prefetchNeighbors(center);
    }

    /**
     * Starts streaming for a card. Locked items and items without a pageId are ignored, so neither
     * the card nor the player changes for them.
     */
    public static void playStream(GeneralVideoFeedActivity activity, VideoFeedCard card, JSONObject video) {
        if (card == null || video == null || !activity.canAccessVideo(video)) return;
        String pageId = video.optString("pageId");
        if (TextUtils.isEmpty(pageId)) return;
        // Fast path: the player is already attached to this very card for this page, so it is only
        // rebound and resumed, and no new URL lookup is made.
        if (pageId.equals(activity.pendingAutoplayPageId)) {
            ik1 current = activity.player;
            if (current != null && activity.activeVideo == card) {
                card.preparePlayer(current);
                if (!activity.player.isPlaying()) activity.player.play();
                return;
            }
        }
        // Before the asynchronous lookup, the seek bar and play button are hidden and the card
        // switches to its loading look. This is skipped when the card's own item is locked.
        JSONObject item = card.feedItem;
        if (item != null && card.activity.canAccessVideo(item)) {
            card.seekBar.setVisibility(View.GONE);
            card.playButton.setVisibility(View.GONE);
            card.updateLoadingState();
        }
        // The URL may arrive at once from the cache or later from the server; StreamPlayCallback
        // receives the card and the pageId to bind playback in either case.
        activity.resolveStreamUrl(video, new StreamPlayCallback(activity, card, pageId));
    }

    /**
     * Plays a finished download, but only when the centred card shows the same pageId. With no
     * centred view, a non-video holder or a different page, it falls back to updateCenteredVideo
     * to re-evaluate the screen.
     */
    public static void playDownloadedVideo(GeneralVideoFeedActivity activity, JSONObject video) {
        if (video == null) return;
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView == null) return;
        PagerSnapHelper snapHelper = activity.snapHelper;
        if (snapHelper == null) return;
        View centered = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centered == null) {
            activity.updateCenteredVideo();
            return;
        }
        RecyclerView.ViewHolder base = activity.recyclerView.getChildViewHolder(centered);
        if (!(base instanceof VideoFeedCard)) {
            activity.updateCenteredVideo();
            return;
        }
        VideoFeedCard card = (VideoFeedCard) base;
        if (!video.optString("pageId").equals(card.getPageId())) {
            activity.updateCenteredVideo();
            return;
        }
        // The old player output is stopped and the previous card reset before the new card becomes
        // active, so playback moves cleanly to one card.
        ik1 current = activity.player;
        if (current != null) current.stop();
        VideoFeedCard previous = activity.activeVideo;
        if (previous != null) previous.resetPlayer();
        activity.activeVideo = card;
        activity.activePageId = card.getPageId();
        activity.pendingAutoplayPageId = "";
        JSONObject item = card.feedItem;
        // The card's own item is preferred over the passed object because it is the instance the
        // adapter binds; the passed object is only used when the card has none.
        activity.playLocalVideo(card, item != null ? item : video);
        card.updatePurchaseState();
    }

    /**
     * Puts an 18 dp badge at the end of the text when the creator is verified, and otherwise
     * clears all compound drawables, so a recycled view does not keep an old badge.
     */
    public static void setVerifiedBadge(GeneralVideoFeedActivity activity, TextView view, boolean verified) {
        if (view == null) return;
        Drawable badge = verified ? pr1.o(activity, R.drawable.ic_verified_badge) : null;
        if (badge != null) {
            // At density 2.75 this is 50 px (18 × 2.75 + 0.5 = 50), and the 1 dp padding below
            // becomes 3 px.
            int size = activity.dpToPx(18);
            badge.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, null, badge, null);
            view.setCompoundDrawablePadding(activity.dpToPx(1));
            return;
        }
        view.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Requests a protected offline copy for an entitlement. An empty entitlement id shows a toast
     * and sends nothing, and a page already in the download store is just marked as owned locally.
     */
    public static void startProtectedDownload(GeneralVideoFeedActivity a1, JSONObject item, String entitlementId) {
        GeneralVideoFeedActivity activity = a1;
        if (TextUtils.isEmpty(entitlementId)) {
            Toast.makeText(activity, "Video access is still being prepared. Refresh and try again.", Toast.LENGTH_LONG).show();
            return;
        }
        if (DownloadStore.findByPageId(activity, item.optString("pageId")) != null) {
            activity.markOwnedLocally(item);
            activity.updateCenteredVideo();
            return;
        }
        String sessionToken = activity.walletSession.getString("walletSessionToken");
        // The device's ANDROID_ID goes into the payload next to the entitlement, tying the request
        // to this device.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Indeterminate and not cancelable, so the user cannot dismiss it while the request runs.
        // The callback receives the dialog together with the item and the entitlement.
        ProgressDialog dlg = ProgressDialog.show(activity, "Videos", "Preparing protected offline video… 0%", true, false);
        VideoDownloadCallback openCb = new VideoDownloadCallback(activity, dlg, item, entitlementId);
        // The session request is built with the callback as well. A null payload ends the method
        // here without any network call.
        JSONObject payload = ApiClient.buildSessionRequest(sessionToken, openCb);
        if (payload == null) return;
        try {
            payload.put("entitlementId", entitlementId);
            payload.put("deviceId", deviceId);
            payload.put("action", "DOWNLOAD");
        } catch (Exception e) {
            openCb.onFailure("Invalid video access");
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoOpenAccess", payload, openCb, 8000, 35000);
    }

    /**
     * Purchase flow. A signed-out user is sent to sign-in with action PURCHASE, and an item
     * flagged "own" is shared through its external link instead of being bought.
     */
    public static void startPurchase(GeneralVideoFeedActivity activity, JSONObject item) {
        if (item == null || !activity.requireSignIn("PURCHASE", item, null)) return;
        if (item.optBoolean("own", false)) {
            activity.shareExternalLink(item);
            return;
        }
        ProgressDialog dlg = ProgressDialog.show(activity, "Videos", "Preparing secure in-app payment…", true, false);
        String pageId = item.optString("pageId");
        // The callback gets the dialog and the item, so the outcome of the payment step is handled
        // there.
        ActionCallback cb = new ActionCallback(7, activity, dlg, item);
        ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
        JSONObject payload = new JSONObject();
        try {
            payload.put("pageId", pageId);
        } catch (Exception e) {
            cb.onFailure("Could not prepare video payment");
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoPreparePayment", payload, cb, 8000, 35000);
    }

    /**
     * Offline save needs both access (owned or free) and sign-in. A locked item returns before the
     * sign-in check, so no sign-in screen opens for it.
     */
    public static void startOfflineSave(GeneralVideoFeedActivity activity, JSONObject item) {
        if (item == null || !activity.canAccessVideo(item) || !activity.requireSignIn("SAVE", item, null)) return;
        String token = activity.walletSession.getString("walletSessionToken");
        String pageId = item.optString("pageId");
        ProgressDialog dlg = ProgressDialog.show(activity, "Videos", "Preparing secure offline copy…", true, false);
        VideoDownloadCallback dcb = new VideoDownloadCallback(activity, item, dlg, pageId);
        JSONObject payload = ApiClient.buildSessionPayload(token);
        try {
            payload.put("pageId", pageId);
        } catch (Exception e) {
            dcb.onFailure("Invalid video");
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoDirectAccess", payload, dcb, 6000, 20000);
    }

    /**
     * Compact counts: 2,300,000 becomes "2.3M", 1,540 becomes "1.5K", 999 stays "999", and a
     * negative count becomes "0". Locale.US keeps the decimal point a dot.
     */
    public static String formatCount(GeneralVideoFeedActivity activity, long count) {
        if (count >= 1000000L) {
            return String.format(Locale.US, "%.1fM", count / 1E06);
        }
        if (count >= 1000L) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.valueOf(Math.max(0L, count));
    }

    public static void openCreatorChannel(GeneralVideoFeedActivity activity, VideoFeedCard card) {
        JSONObject feed = card.feedItem;
        String ownerUserId = (feed != null) ? feed.optString("ownerUserId") : null;
        if (TextUtils.isEmpty(ownerUserId)) return;

        activity.startActivity(
                new Intent(activity, CreatorChannelActivity.class)
                        .putExtra("ownerUserId", ownerUserId)
                        .putExtra("ownerName", NameUtil.orDefault(card.feedItem.optString("ownerName", "StreamNest Creator"), "StreamNest Creator"))
        );
    }

    public static GradientDrawable createCircleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Free when the price is missing or 0, or when isFree is set. A price of 500 with isFree false
     * is paid.
     */
    public static boolean isFreeVideo(JSONObject item) {
        return item != null && (item.optLong("price", 0L) == 0L || item.optBoolean("isFree", false));
    }

    /**
     * Joins contentType, format and fileName into one lowercased string. A "video/..." MIME type,
     * a word starting with "video", or a fileName ending in .mp4, .webm or .mkv marks the record
     * as a video. Because fileName comes last, "CLIP.MP4" matches after lowercasing.
     */
    public static boolean isVideoItem(JSONObject item) {
        StringBuilder builder = new StringBuilder();
        TextUtils2.appendFields(item, "contentType", builder, " ", "format");
        String joined = builder.append(" ").append(item.optString("fileName")).toString().toLowerCase(Locale.US);
        return item.optBoolean("videoContent", false)
                || joined.contains("video/")
                || joined.contains(" video")
                || joined.endsWith(".mp4")
                || joined.endsWith(".webm")
                || joined.endsWith(".mkv");
    }

    /**
     * Adds thousands separators, so 2000 becomes "2,000". Values below zero are shown as "0".
     */
    public static String formatGroupedNumber(long value) {
        return String.format(Locale.US, "%,d", Math.max(0L, value));
    }

    /**
     * A selected tab is white at 16 sp with a soft shadow; an unselected one is grey at 15 sp, and
     * its shadow colour is fully transparent.
     */
    public static void styleFilterTab(TextView tab, boolean selected) {
        if (tab == null) return;
        tab.setTextColor(selected ? 0xFFFFFFFF : 0xFFB6BDC8);
        tab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tab.setTextSize(selected ? 16f : 15f);
        tab.setShadowLayer(selected ? 5f : 0f, 0f, 1f, selected ? 0xAA000000 : 0x00000000);
    }

    /**
     * Any character outside letters, digits, underscore and hyphen becomes an underscore, so a
     * page id "ab c/1" gives "general-video:ab_c_1".
     */
    public static String buildCacheKey(String pageId) {
        return "general-video:" + trimOrEmpty(pageId).replaceAll("[^A-Za-z0-9_-]", "_");
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Called when the centred card may have changed. If the same card and page are still active,
     * playback is resumed or the card is refreshed. Otherwise the old playback stops and the new
     * card becomes active.
     */
    public final void updateCenteredVideo() {
        if (snapHelper == null || recyclerView == null) return;
        View centered = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centered == null) return;
        RecyclerView.ViewHolder base = recyclerView.getChildViewHolder(centered);
        if (!(base instanceof VideoFeedCard)) return;
        VideoFeedCard holder = (VideoFeedCard) base;

        if (activeVideo == holder && activePageId.equals(holder.getPageId())) {
            // A locked, non-downloaded card keeps its state untouched instead of starting
            // playback.
            if (!holder.isDownloaded() && !canAccessVideo(holder.feedItem)) return;
            // The player is resumed only when this card's player view is still attached to it;
            // otherwise the card redraws its own state.
            if (player != null && holder.playerView.getPlayer() != null) {
                if (!player.isPlaying()) player.play();
                return;
            }
            holder.refreshState();
            return;
        }
        // Playback is stopped before activeVideo and activePageId are replaced, because
        // stopCurrentPlayback resets whatever card is active at that moment.
        stopCurrentPlayback();
        activeVideo = holder;
        activePageId = holder.getPageId();
        holder.refreshState();
        // The follow-up for the new card runs 120 ms later, after the snap settles. onDestroy
        // removes it together with everything else on mainHandler.
        mainHandler.postDelayed(new DeferredAction(19, this, holder), 120L);
    }

    /**
     * Idempotent: after the first call loadingVisible is false, and later calls do nothing until a
     * load sets it back to true.
     */
    public final void hideSpinner() {
        if (!loadingVisible) return;
        loadingVisible = false;
        if (loadingSpinner != null) loadingSpinner.setVisibility(View.GONE);
    }

    /**
     * Pauses the player and seeks it to 0 instead of releasing it, so the next card can reuse the
     * same instance. The card's controls and the shared seek bar are reset to progress 0 and
     * hidden.
     */
    public final void stopCurrentPlayback() {
        if (player != null) {
            player.pause();
            player.seekToPosition(5, 0L);
        }
        if (activeVideo != null) {
            activeVideo.seekBar.setProgress(0);
            activeVideo.seekBar.setVisibility(View.GONE);
            activeVideo.playButton.setVisibility(View.GONE);
            activeVideo.resetPlayer();
        }
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
            seekBar.setProgress(0);
        }
        // Clearing both ids makes the next updateCenteredVideo treat the centred card as new, even
        // if it is the same one.
        activeVideo = null;
        activePageId = "";
    }

    /**
     * Donation dialog for free videos only, and never for the user's own video. A signed-out user
     * is redirected to sign-in with action DONATE before any view is built.
     */
    public final void showDonationDialog(JSONObject item) {
        if (item == null || !isFreeVideo(item) || isOwnedByCurrentUser(item)) return;
        if (!requireSignIn("DONATE", item, null)) return;

        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dpToPx(22), dpToPx(20), dpToPx(22), dpToPx(18));
        GradientDrawable cardBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{-16314081, -15718342, -15778490}
        );
        cardBg.setCornerRadius(dpToPx(28));
        cardBg.setStroke(dpToPx(1), 1714994680);
        box.setBackground(cardBg);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView iconView = createLabel(27, Color.WHITE, "🎁", true);
        iconView.setGravity(Gravity.CENTER);
        iconView.setBackground(createCircleDrawable(-15817304));
        header.addView(iconView, new LinearLayout.LayoutParams(dpToPx(52), dpToPx(52)));
        LinearLayout headingCol = new LinearLayout(this);
        headingCol.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams headingParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        headingParams.setMargins(dpToPx(12), 0, 0, 0);
        TextView title = createLabel(19, Color.WHITE, "Support this creator", true);
        TextView owner = createLabel(13, -9967367, NameUtil.orDefault(item.optString("ownerName", "Creator"), "Creator"), true);
        owner.setSingleLine(true);
        owner.setEllipsize(TextUtils.TruncateAt.END);
        headingCol.addView(title);
        headingCol.addView(owner);
        header.addView(headingCol, headingParams);
        box.addView(header);

        TextView note = createLabel(12, -3418655,
                "Free content stays free. Send any amount from TZS 100 directly from your protected wallet.",
                false);
        note.setPadding(0, dpToPx(13), 0, dpToPx(10));
        box.addView(note);
        EditText amountInput = new EditText(this);
        amountInput.setHint("Amount (TZS)");
        amountInput.setSingleLine(true);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.setTextColor(Color.WHITE);
        amountInput.setHintTextColor(-7035976);
        amountInput.setTextSize(16);
        amountInput.setPadding(dpToPx(16), 0, dpToPx(16), 0);
        amountInput.setBackground(createRoundedBackground(-15655892, dpToPx(16), 1432283860, 1));
        box.addView(amountInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(54)));
        LinearLayout presetRow = new LinearLayout(this);
        presetRow.setOrientation(LinearLayout.HORIZONTAL);
        presetRow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams presetParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(42));
        presetParams.setMargins(0, dpToPx(8), 0, 0);
        // The three preset amounts each get a button that is wired to the amount field with its
        // own value. Every button but the first, 500, gets a 6 dp left margin.
        for (long preset : new long[]{500, 1000, 2000}) {
            TextView button = createLabel(11, -2034946,
                    "TZS " + formatGroupedNumber(preset), true);
            button.setGravity(Gravity.CENTER);
            button.setBackground(createRoundedBackground(-15388089, dpToPx(14), 1430705364, 1));
            LinearLayout.LayoutParams buttonParams =
                    new LinearLayout.LayoutParams(0, dpToPx(36), 1);
            if (preset != 500) buttonParams.setMargins(dpToPx(6), 0, 0, 0);
            presetRow.addView(button, buttonParams);
            button.setOnClickListener(new AmountClickListener(amountInput, preset, 1));
        }
        box.addView(presetRow, presetParams);

        EditText pinInput = new EditText(this);
        pinInput.setHint("Wallet PIN");
        pinInput.setSingleLine(true);
        // Numeric password input, so the PIN is masked as it is typed.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setTextColor(Color.WHITE);
        pinInput.setHintTextColor(-7035976);
        pinInput.setTextSize(16);
        pinInput.setPadding(dpToPx(16), 0, dpToPx(16), 0);
        pinInput.setBackground(createRoundedBackground(-15655892, dpToPx(16), 1432283860, 1));
        LinearLayout.LayoutParams pinParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(54));
        pinParams.setMargins(0, dpToPx(10), 0, 0);
        box.addView(pinInput, pinParams);
        TextView securityNote = createLabel(11, -7035976,
                "🔐 Secure wallet donation • Your PIN is required", false);
        securityNote.setPadding(dpToPx(2), dpToPx(8), 0, 0);
        box.addView(securityNote);
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams actionsParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50));
        actionsParams.setMargins(0, dpToPx(14), 0, 0);
        Button cancel = new Button(this);
        cancel.setAllCaps(false);
        cancel.setText("Cancel");
        cancel.setTextColor(-2364674);
        cancel.setTextSize(13);
        cancel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        cancel.setBackground(createRoundedBackground(-14800581, dpToPx(18), 1147071188, 1));
        LinearLayout.LayoutParams cancelParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1);
        cancelParams.setMargins(0, 0, dpToPx(6), 0);
        actions.addView(cancel, cancelParams);
        Button donate = new Button(this);
        donate.setAllCaps(false);
        donate.setText("🎁  DONATE");
        donate.setTextColor(Color.WHITE);
        donate.setTextSize(13);
        donate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        donate.setBackground(createRoundedBackground(-15817304, dpToPx(18), 1432873209, 1));
        LinearLayout.LayoutParams donateParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1);
        donateParams.setMargins(dpToPx(6), 0, 0, 0);
        actions.addView(donate, donateParams);
        box.addView(actions, actionsParams);

        // The listeners are attached after create() because each one is built with the dialog
        // instance. The donate handler gets both inputs, the button, the item and the dialog.
        na dialog = new ma(this).setView(box).create();
        dialog.setOnShowListener(new ShowListener(dialog, 2));
        cancel.setOnClickListener(new ClickListener(dialog, 3));
        donate.setOnClickListener(new SupportClickListener(this, amountInput, pinInput, donate, item, dialog, 1));
        dialog.show();
    }

    /**
     * Rounds to the nearest pixel: 1 dp at density 2.75 gives 3 px (2.75 + 0.5 = 3.25, truncated).
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds the shared player once. Later calls return at once while player is non-null, so the
     * listener below is registered only once per instance.
     */
    public final void ensurePlayer() {
        if (player != null) return;

        ty0 mediaSourceFactory = new ty0(this);
        s9a dataSourceFactory = FileNames.keyParams(getApplicationContext());
        mediaSourceFactory.b = dataSourceFactory;
        sy0 loader = mediaSourceFactory.a;
        // Swap in the shared data source and drop sources built with the previous one
        if (dataSourceFactory != (os0) loader.f) {
            loader.f = dataSourceFactory;
            ((HashMap) loader.d).clear();
            ((HashMap) loader.e).clear();
        }
        // The media source factory, with its data source already swapped, is handed to the builder
        // before the player is created. The player therefore uses it for every media item set
        // later.
        oj1 builder = new oj1(this);
        builder.b(mediaSourceFactory);
        (player = builder.a()).setRepeatMode(1);

        ik1 created = player;
        // A single PlayerEventListener per player instance, added right after creation.
        PlayerEventListener playerEventListener = new PlayerEventListener(this, 1);
        created.listeners.a(playerEventListener);
    }

    /**
     * Filter tabs start unselected and transparent; clicking one passes its mode string ("FREE",
     * "PAID" or "FOLLOWING") to the click router.
     */
    public final TextView createFilterTab(String label, String mode) {
        TextView tab = createLabel(15, -3025445, label, false);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        tab.setBackgroundColor(0x00000000);
        tab.setOnClickListener(new ClickActionRouter(12, this, mode));
        return tab;
    }

    /**
     * Stores a resolved URI and then releases every caller waiting on this page. A null URI stores
     * nothing, and the waiters are told the stream is unavailable.
     */
    public final void cacheStreamUri(String pageId, Uri uri, long streamExpirySeconds) {
        if (uri != null) {
            streamUris.put(pageId, uri);
            // Lifetimes shorter than two minutes are raised to 120 s: 30 s gives now + 120,000 ms,
            // and 900 s gives now + 900,000 ms.
            long expiry = System.currentTimeMillis() + Math.max(120L, streamExpirySeconds) * 1000L;
            streamExpiries.put(pageId, expiry);
        }
        // The waiter list is removed before the loop runs, so a new lookup for the same page
        // starts a new request instead of joining a finished one.
        List<StreamCallback> waiters = pendingStreamCallbacks.remove(pageId);
        if (waiters != null)
            for (StreamCallback w : waiters) {
                if (uri != null) w.onReady(uri);
                else w.onUnavailable();
            }
    }

    /**
     * Needs a network that both offers internet and has been validated by the system. A missing
     * service, no active network or any exception counts as offline.
     */
    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;
            Network activeNetwork =
                    connectivityManager.getActiveNetwork();
            if (activeNetwork == null) return false;
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork);

            return capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception ignored) {
            return false;
        }
    }

    public final boolean canAccessVideo(JSONObject item) {
        // Owning the item or its being free grants access; everything else is locked.
        return isOwnedByCurrentUser(item) || isFreeVideo(item);
    }

    /**
     * An item is the user's own when flagged "own", or when its non-empty ownerUserId equals the
     * session userId. An empty owner id never matches, even when no session user is stored.
     */
    public final boolean isOwnedByCurrentUser(JSONObject item) {
        if (item == null) return false;
        if (item.optBoolean("own", false)) return true;

        String ownerUserId = item.optString("ownerUserId", "");
        String currentUserId = walletSession != null ? walletSession.getString("userId") : "";
        return !TextUtils.isEmpty(ownerUserId) && ownerUserId.equals(currentUserId);
    }

    /**
     * Signed in only when the flag is set and both the session token and the userId are non-empty.
     */
    public final boolean isSignedIn() {
        return walletSession != null
                && walletSession.getBoolean("isSignedIn")
                && !TextUtils.isEmpty(walletSession.getString("walletSessionToken"))
                && !TextUtils.isEmpty(walletSession.getString("userId"));
    }

    /**
     * Initial load. It marks a load as running and shows the spinner, then asks for the creator's
     * posts or the general feed.
     */
    public final void loadFeed() {
        feedLoading = true;
        loadingVisible = true;
        loadingSpinner.setVisibility(View.VISIBLE);
        // In SAVED mode the downloads are shown right away from disk. Offline, the method stops
        // here, hides the spinner and posts a delayed refresh 80 ms later, with no network call.
        // Online, it goes on to fetch the network feed as well.
        if ("SAVED".equals(feedMode)) {
            loadSavedVideos();
            applyFilters();
            if (!isNetworkAvailable()) {
                feedLoading = false;
                if (loadingSpinner != null) loadingSpinner.setVisibility(View.GONE);

                recyclerView.postDelayed(new DelayedFeedRefresh(this, 0), 80L);
                return;
            }
        }
        // When signed out the token is empty, and the request is still sent with that empty token.
        String token = getSessionToken();
        FeedCallback cb = new FeedCallback(this, 2);
        if (isCreatorFeed) {
            ApiClient.fetchCreatorPosts(token, creatorUserId, cb);
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoListFeed", ApiClient.buildSessionPayload(token), cb, 6000, 20000);
    }

    /**
     * Mode filter first, then search. A creator feed keeps only that owner's items; PAID keeps
     * non-free items; FOLLOWING keeps followed owners; SAVED keeps everything; any other mode
     * keeps free items only.
     */
    public final boolean matchesSearchAndFilter(String query, JSONObject item) {
        if (item == null) return false;
        if (isCreatorFeed) {
            if (!creatorUserId.equals(item.optString("ownerUserId"))) return false;
        } else if ("PAID".equals(feedMode)) {
            if (isFreeVideo(item)) return false;
        } else if ("FOLLOWING".equals(feedMode)) {
            if (!followedOwnerIds.contains(item.optString("ownerUserId"))) return false;
        } else if (!"SAVED".equals(feedMode) && !isFreeVideo(item)) {
            return false;
        }

        // The query is trimmed and lowercased, so "  Math " becomes "math" and matches an item
        // whose category is "Mathematics".
        query = query == null ? "" : query.trim().toLowerCase(Locale.US);
        if (query.isEmpty()) return true;

        // Searchable text is title, description, owner name, category, subject and level,
        // separated by spaces and lowercased before the substring test.
        StringBuilder content = new StringBuilder();
        TextUtils2.appendFields(item, "title", content, " ", "description");
        content.append(" ");
        content.append(item.optString("ownerName"));
        content.append(" ");
        TextUtils2.appendFields(item, "category", content, " ", "subject");
        return content.append(" ").append(item.optString("level")).toString().toLowerCase(Locale.US).contains(query);
    }

    /**
     * Empty unless isSignedIn passes, so requests are never sent with a token from a half-filled
     * session.
     */
    public final String getSessionToken() {
        return isSignedIn() ? walletSession.getString("walletSessionToken") : "";
    }

    public final void updateFilterTabs() {
        // A creator feed has no tabs; it shows a title instead, so there is nothing to style.
        if (isCreatorFeed) return;
        styleFilterTab(freeTab, "FREE".equals(feedMode));
        styleFilterTab(paidTab, "PAID".equals(feedMode));
        styleFilterTab(followingTab, "FOLLOWING".equals(feedMode));
    }

    /**
     * Plays a downloaded file. The download store's path is preferred over the item's own
     * localPath, and a missing, absent or zero-byte file makes the card redraw its state instead.
     */
    public final void playLocalVideo(VideoFeedCard holder, JSONObject video) {
        JSONObject downloadedVideo = DownloadStore.findByPageId(this, video.optString("pageId"));
        String localPath = downloadedVideo == null
                ? video.optString("localPath")
                : downloadedVideo.optString("localPath");
        File localVideo = TextUtils.isEmpty(localPath)
                ? null : new File(localPath);
        if (localVideo == null || !localVideo.exists() || localVideo.length() <= 0L) {
            holder.refreshState();
            return;
        }
        ensurePlayer();
        // Cleared so that a later playStream for this page resolves a stream again instead of
        // taking the fast path on a file-based source.
        pendingAutoplayPageId = "";
        holder.preparePlayer(player);
        player.setMediaItem(v33.a(Uri.fromFile(localVideo)));
        player.setRepeatMode(1);
        player.prepare();
        player.play();
        holder.hiddenLabel.setVisibility(View.GONE);
    }

    /**
     * Looks one card back and three ahead of the given position, so position 5 covers 4, 6, 7 and
     * 8. Positions outside the list are skipped.
     */
    public final void prefetchNeighbors(int position) {
        if (feedAdapter == null || feedAdapter.items.size() == 0) return;

        for (int offset = -1; offset <= 3; offset++) {
            if (offset == 0) continue;

            int target = position + offset;
            if (target < 0 || target >= feedAdapter.items.size()) continue;

            JSONObject it = (JSONObject) feedAdapter.items.get(target);
            if (it == null) continue;

            // Thumbnails and creator avatars are preloaded for every neighbour, locked or not.
            // Avatars use creatorImage first, then ownerImage.
            String thumb = it.optString("thumbnailUrl");
            if (!TextUtils.isEmpty(thumb)) {
                Glide.with(this).load(thumb).preload();
            }

            String avatar = it.optString("creatorImage", "");
            if (TextUtils.isEmpty(avatar)) avatar = it.optString("ownerImage", "");
            if (!TextUtils.isEmpty(avatar)) {
                ((q54) Glide.with(this).load(avatar).circleCrop()).preload();
            }

            // Stream lookup is only done for accessible items that are not already downloaded.
            if (!canAccessVideo(it)) continue;

            String pageId = it.optString("pageId");
            if (TextUtils.isEmpty(pageId) || DownloadStore.findByPageId(this, pageId) != null) continue;

            String cacheKey = buildCacheKey(pageId);
            // Set.add returns false when the key is already there, so each page is prefetched at
            // most once while its key stays in the set.
            if (!prefetchingKeys.add(cacheKey)) continue;

            resolveStreamUrl(it, new StreamPrefetchCallback(this, cacheKey));
        }
    }

    /**
     * Two values joined with a bullet separator, in a grey label limited to two lines with an end
     * ellipsis.
     */
    public final TextView createInfoLabel(String first, String second) {
        TextView label = createLabel(12, -2364674, TextUtils2.join(first, "  •  ", second), false);
        label.setPadding(dpToPx(2), dpToPx(7), dpToPx(2), 0);
        label.setMaxLines(2);
        label.setEllipsize(TextUtils.TruncateAt.END);
        return label;
    }

    /**
     * Copies the download's localPath onto the feed item and sets "owned". Pages not in the
     * download store are left untouched. The whole adapter redraws, because the item's position is
     * not tracked here.
     */
    public final void markOwnedLocally(JSONObject item) {
        JSONObject offline = DownloadStore.findByPageId(this, item.optString("pageId"));
        if (offline == null) return;
        try {
            item.put("localPath", offline.optString("localPath"));
            item.put("owned", true);
        } catch (Exception ignored) {
        }
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Only one count request at a time. Without a token the badge is reset to zero at once and no
     * request is made.
     */
    public final void refreshUnreadCount() {
        if (unreadRequestRunning) return;
        String token = walletSession == null ? "" : walletSession.getString("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            unreadCount = 0;
            updateBadgeText();
            return;
        }
        unreadRequestRunning = true;
        ApiClient.fetchWalletNotifications(1, 0L, new FeedCallback(this, 0), token, "");
    }

    /**
     * Rebuilds savedVideos from the download store and keeps only non-null records that
     * isVideoItem accepts.
     */
    public final void loadSavedVideos() {
        savedVideos.clear();
        ArrayList<JSONObject> downloads = DownloadStore.listAll(this);

        for (JSONObject d : downloads) if (d != null && isVideoItem(d)) savedVideos.add(d);
    }

    /**
     * Periodic and manual refresh. A forced refresh picks a new shuffle seed and shows the
     * spinner; one that is not forced is throttled to once per 25 seconds.
     */
    public final void refreshFeed(boolean force) {
        if (force)
            shuffleSeed = System.currentTimeMillis() / FEED_SHUFFLE_WINDOW_MS ^ System.nanoTime();
        // Offline in SAVED mode, a refresh only rebuilds the list from local downloads and never
        // touches the throttle or the loading state.
        if ("SAVED".equals(feedMode) && !isNetworkAvailable()) {
            loadSavedVideos();
            applyFilters();
            return;
        }
        long now = System.currentTimeMillis();
        // Example: with the last refresh at 100,000 ms, a call at 120,000 ms without force returns
        // here, and a call at 126,000 ms goes on.
        if (!force && now - lastRefreshMs < 25_000L) return;

        // No second request ever starts while a load is running. A forced refresh in that state
        // only issues smoothScrollToPosition(0) on a non-empty list and returns.
        if (feedLoading) {
            if (force && recyclerView != null && feedAdapter != null && feedAdapter.items.size() > 0)
                recyclerView.smoothScrollToPosition(0);
            return;
        }
        feedLoading = true;
        lastRefreshMs = now;
        if (force) loadingSpinner.setVisibility(View.VISIBLE);
        String token = getSessionToken();
        FeedRefreshCallback cb = new FeedRefreshCallback(this, force, 1);
        // Incremental fetch: only items activated after lastActivatedAtMs − 1000 are asked for.
        // The one-second overlap keeps items near the boundary, so 50,000 becomes 49,000, and 500
        // is clamped to 0.
        if (!force && lastActivatedAtMs > 0L) {
            if (isCreatorFeed) {
                String ownerUserId = this.creatorUserId;
                // The creator variant adds creatorUserId (empty when null) and calls the general
                // feed function, not fetchCreatorPosts.
                long afterMs = Math.max(0L, lastActivatedAtMs - 1000L);
                JSONObject payload = ApiClient.buildSessionPayload(token);
                try {
                    payload.put("creatorUserId", ownerUserId == null ? "" : ownerUserId);
                    payload.put("afterActivatedAtMs", Math.max(0L, afterMs));
                } catch (Exception e) {
                    cb.onFailure("Could not refresh creator posts.");
                    return;
                }
                ApiClient.invokeFunctionWithRetry("generalVideoListFeed", payload, cb, 6000, 20000);
                return;
            }
            long afterMs = Math.max(0L, lastActivatedAtMs - 1000L);
            JSONObject payload = ApiClient.buildSessionPayload(token);
            try {
                payload.put("afterActivatedAtMs", Math.max(0L, afterMs));
            } catch (Exception e) {
                cb.onFailure("Could not refresh videos.");
                return;
            }
            ApiClient.invokeFunctionWithRetry("generalVideoListFeed", payload, cb, 6000, 20000);
            return;
        }
        // The full fetch is used when the refresh is forced or nothing has been loaded with an
        // activation time yet.
        if (isCreatorFeed) {
            ApiClient.fetchCreatorPosts(token, creatorUserId, cb);
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoListFeed", ApiClient.buildSessionPayload(token), cb, 6000, 20000);
    }

    /**
     * Rebuilds the adapter list from the current mode, the search text and the ordering rules,
     * then switches between the list and the empty text and schedules the scroll to the focused
     * page.
     */
    public final void applyFilters() {
        String query =
                searchField == null ? "" : TextUtils2.textOf(searchField).toLowerCase(Locale.US);
        ArrayList<JSONObject> filtered = new ArrayList<>();
        // SAVED mode rereads the download store on every call, so deleted or new downloads show up
        // without a network refresh.
        if ("SAVED".equals(feedMode)) loadSavedVideos();
        ArrayList<JSONObject> source =
                "SAVED".equals(feedMode) ? savedVideos : allVideos;

        for (JSONObject it : source)
            if (matchesSearchAndFilter(query, it)) filtered.add(it);
        // Creator feeds are sorted by the comparator. Other network feeds are interleaved by owner
        // with shuffleSeed. Saved videos keep the store's order. Lists of 0 or 1 item are left as
        // they are.
        if (isCreatorFeed && filtered.size() > 1)
            Collections.sort(filtered, new RecordComparator(18));
        else if (!"SAVED".equals(feedMode) && filtered.size() > 1)
            filtered = ProfileCodec.interleaveByOwner(filtered, shuffleSeed);

        // The adapter's list is replaced in place, not swapped for a new one, so the adapter keeps
        // its own list reference.
        feedAdapter.items.clear();
        feedAdapter.items.addAll(filtered);
        feedAdapter.notifyDataSetChanged();
        boolean empty = filtered.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty-state text depends on the mode, and for FOLLOWING also on whether followed
        // creators have loaded yet.
        if (empty) {
            hideSpinner();
            if (isCreatorFeed) {
                emptyText.setText("No General Videos published by this creator yet.");
            } else if ("SAVED".equals(feedMode)) {
                emptyText.setText("No offline videos yet.");
            } else if ("FOLLOWING".equals(feedMode) && !followingLoaded) {
                emptyText.setText("Loading videos from creators you follow…");
            } else if ("FOLLOWING".equals(feedMode)) {
                emptyText.setText("No videos from creators you follow yet.");
            } else {
                emptyText.setText("PAID".equals(feedMode)
                        ? "No paid videos match this view."
                        : "No free videos match this view.");
            }
        }
        if (!empty) {
            int targetPosition = -1;
            // Searches for the focus page only until the focus is consumed. When the page is not
            // in the list, -1 is passed and the scroll task receives no specific target.
            if (!focusConsumed && !focusPageId.isEmpty()) {
                for (int index = 0; index < filtered.size(); index++) {
                    if (focusPageId.equals(filtered.get(index).optString("pageId"))) {
                        targetPosition = index;
                        break;
                    }
                }
            }
            // Delayed 120 ms so that the scroll runs after the adapter has applied the new list.
            recyclerView.postDelayed(new ScrollToItemTask(this, targetPosition, filtered, 0), 120L);
        }
    }

    /**
     * The action (trimmed), the page id and the current mode travel as extras. onCreate reads the
     * same keys back when this activity is started again, upper-cases them and resumes the action.
     */
    public final void launchSignIn(String action, JSONObject item) {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("generalVideoPendingAction", action.trim());
        intent.putExtra("generalVideoPendingPageId", item == null ? "" : item.optString("pageId"));
        intent.putExtra("generalVideoPendingMode", feedMode);
        startActivity(intent);
    }

    /**
     * Gets a playable URI for an item, trying in order: a still-valid URL embedded in the item,
     * the per-page cache, a lookup already running, and finally a new server request.
     */
    public final void resolveStreamUrl(JSONObject item, StreamCallback cb) {
        if (item == null) return;
        String pageId = item.optString("pageId");
        // An item without a pageId fails at once, because pageId is the key for both caches and
        // the waiter map.
        if (TextUtils.isEmpty(pageId)) {
            cb.onUnavailable();
            return;
        }
        String embeddedStream = item.optString("streamUrl");
        long embeddedExp = item.optLong("streamExpiresAtMs", 0L);
        // Reuse a stream URL embedded in the item while it stays valid for at least another minute
        if (!TextUtils.isEmpty(embeddedStream)
                && (embeddedExp <= 0L || embeddedExp > System.currentTimeMillis() + 60_000L)) {
            Uri u = Uri.parse(embeddedStream);
            streamUris.put(pageId, u);
            // An embedded URL without an expiry is kept for streamExpiresInSeconds, raised to at
            // least 120 and defaulting to 1200, so by default it is kept for 20 minutes.
            long keepUntil = embeddedExp > 0L
                    ? embeddedExp
                    : System.currentTimeMillis() + Math.max(120L, item.optLong("streamExpiresInSeconds", 1200L)) * 1000L;
            streamExpiries.put(pageId, keepUntil);
            cb.onReady(u);
            return;
        }
        // An embedded URL that expires within the next minute is removed from the item, so later
        // calls skip it and go to the cache or the server.
        if (!TextUtils.isEmpty(embeddedStream) && embeddedExp > 0L) {
            item.remove("streamUrl");
            item.remove("streamExpiresAtMs");
        }
        Uri cached = streamUris.get(pageId);
        long exp = streamExpiries.containsKey(pageId) ? streamExpiries.get(pageId) : 0L;
        // Cached URIs also need at least 60 seconds left. An entry expiring at now + 45,000 ms is
        // dropped and fetched again.
        if (cached != null && exp > System.currentTimeMillis() + 60_000L) {
            cb.onReady(cached);
            return;
        }
        if (cached != null) {
            streamUris.remove(pageId);
            streamExpiries.remove(pageId);
        }
        // Requests for the same page share one network call
        List<StreamCallback> waiters = pendingStreamCallbacks.get(pageId);
        if (waiters != null) {
            waiters.add(cb);
            return;
        }
        // The waiter list is registered before the access check, so the locked case below can
        // release this callback through cacheStreamUri like any other failure.
        waiters = new ArrayList<>();
        waiters.add(cb);
        pendingStreamCallbacks.put(pageId, waiters);

        ActionCallback streamCb = new ActionCallback(this, item, pageId, 6);
        String token = getSessionToken();
        if (!canAccessVideo(item)) {
            // A locked item gets no request: cacheStreamUri with a null URI removes the list and
            // calls onUnavailable on each waiter, including this one.
            cacheStreamUri(pageId, null, 0L);
            return;
        }
        JSONObject payload = ApiClient.buildSessionPayload(token);
        try {
            payload.put("pageId", pageId);
        } catch (Exception e) {
            streamCb.onFailure("Invalid video");
            return;
        }
        ApiClient.invokeFunctionWithRetry("generalVideoDirectAccess", payload, streamCb, 6000, 20000);
    }

    /**
     * The radius is already in pixels; only the stroke width is given in dp and converted. A
     * stroke width of 0 or less adds no border.
     */
    public final GradientDrawable createRoundedBackground(int color, int radius, int strokeColor, int strokeWidthDp) {
        GradientDrawable background = DrawableUtils.createShape(color);
        background.setCornerRadius(radius);
        if (strokeWidthDp > 0) background.setStroke(dpToPx(strokeWidthDp), strokeColor);

        return background;
    }

    /**
     * Reads the intent into mode, focus and pending-action fields, builds the layered layout in
     * code, runs a pending action left over from sign-in, and then starts the first load.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fb1.a(this);
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays;
        // FLAG_KEEP_SCREEN_ON stops the screen from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        walletSession = new SessionStore2(getApplicationContext(), 0);
        creatorUserId = trimOrEmpty(getIntent().getStringExtra("creatorFeedOwnerId"));
        creatorName = NameUtil.orDefault(getIntent().getStringExtra("creatorFeedOwnerName"), "Creator");
        isCreatorFeed = !creatorUserId.isEmpty();
        boolean offlineOnly = getIntent().getBooleanExtra("offlineOnly", false);
        // Choice of mode, where later rules override earlier ones: a creator id gives CREATOR;
        // offlineOnly gives SAVED; a recognised pending mode from sign-in replaces that; and with
        // no network but existing downloads, SAVED wins over the rest.
        if (isCreatorFeed) {
            feedMode = "CREATOR";
        } else if (offlineOnly) {
            feedMode = "SAVED";
        }
        focusPageId = trimOrEmpty(getIntent().getStringExtra("focusPageId"));
        if (focusPageId.isEmpty()) {
            focusPageId = trimOrEmpty(getIntent().getStringExtra("referenceId"));
        }
        openCommentsOnStart = getIntent().getBooleanExtra("openComments", false);
        pendingAction = trimOrEmpty(getIntent().getStringExtra("generalVideoPendingAction")).toUpperCase(Locale.US);
        pendingPageId = trimOrEmpty(getIntent().getStringExtra("generalVideoPendingPageId"));
        // After sign-in, the page the user acted on becomes the focus target when no explicit
        // focus was given.
        if (focusPageId.isEmpty() && !pendingPageId.isEmpty()) {
            focusPageId = pendingPageId;
        }
        String pendingMode = trimOrEmpty(getIntent().getStringExtra("generalVideoPendingMode")).toUpperCase(Locale.US);
        if (!isCreatorFeed && ("FREE".equals(pendingMode) || "PAID".equals(pendingMode) || "FOLLOWING".equals(pendingMode)
                || "SAVED".equals(pendingMode) || "OFFLINE".equals(pendingMode))) {
            // OFFLINE is an alias for SAVED. Creator feeds ignore the pending mode so they stay on
            // one creator.
            feedMode = "OFFLINE".equals(pendingMode) ? "SAVED" : pendingMode;
        }
        if (!isCreatorFeed && !isNetworkAvailable() && !DownloadStore.listAll(this).isEmpty()) {
            feedMode = "SAVED";
        }
        headerHeight = dpToPx(78);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.main);
        root.setBackgroundColor(Color.BLACK);
        bottomNavContainer = new FrameLayout(this);
        bottomNavContainer.setBackgroundColor(Color.TRANSPARENT);
        seekBar = new SeekBar(this);
        // The shared seek bar works on a 0–1000 range and starts hidden; it is shown only while a
        // card plays.
        seekBar.setMax(1000);
        seekBar.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(1728053247));
        seekBar.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 2));
        recyclerView = new RecyclerView(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.C = 3;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Up to four holders off screen keep their views without rebinding, which matches the
        // one-back, three-ahead prefetch window.
        recyclerView.setItemViewCacheSize(4);
        recyclerView.setHasFixedSize(true);
        feedAdapter = new MultiTypeAdapter(this);
        recyclerView.setAdapter(feedAdapter);
        // The snap helper settles the list on one card per fling; findSnapView on it is how the
        // rest of the class finds the centred card.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new ScrollListener(this, 2));
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        header.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout tabRow = new LinearLayout(this);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setGravity(Gravity.CENTER);
        tabRow.setBackgroundColor(Color.TRANSPARENT);
        tabRow.setVisibility(View.VISIBLE);
        freeTab = createFilterTab("Free", "FREE");
        paidTab = createFilterTab("Paid", "PAID");
        followingTab = createFilterTab("Following", "FOLLOWING");
        // A creator feed shows "<name> • Posts" in place of the three tabs. The tab views are
        // still created, so freeTab, paidTab and followingTab are never null.
        if (isCreatorFeed) {
            TextView creatorTitle = createLabel(16, Color.WHITE,
                    TextUtils2.appendAndGet(new StringBuilder(), creatorName, " • Posts"), true);
            creatorTitle.setGravity(Gravity.CENTER);
            creatorTitle.setSingleLine(true);
            creatorTitle.setEllipsize(TextUtils.TruncateAt.END);
            tabRow.addView(creatorTitle, new LinearLayout.LayoutParams(-1, dpToPx(44)));
        } else {
            tabRow.addView(freeTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
            tabRow.addView(paidTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
            tabRow.addView(followingTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
        }
        header.addView(tabRow, new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F));
        updateFilterTabs();
        FrameLayout notificationButton = new FrameLayout(this);
        notificationButton.setClickable(true);
        notificationButton.setFocusable(true);
        notificationButton.setContentDescription("Notifications");
        ImageView bellIcon = new ImageView(this);
        bellIcon.setImageResource(R.drawable.ic_notifications);
        bellIcon.setColorFilter(Color.WHITE);
        bellIcon.setContentDescription("Notifications");
        notificationButton.addView(bellIcon, new FrameLayout.LayoutParams(dpToPx(29), dpToPx(29), Gravity.CENTER));
        // Badge is hidden until updateBadgeText has a count above zero.
        badgeView = createLabel(8, Color.WHITE, "", true);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(dpToPx(18));
        badgeView.setPadding(dpToPx(3), 0, dpToPx(3), 0);
        badgeView.setBackground(createRoundedBackground(-52402, dpToPx(10), Color.WHITE, 1));
        badgeView.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, dpToPx(18), Gravity.TOP | Gravity.END);
        badgeParams.topMargin = dpToPx(2);
        badgeParams.rightMargin = dpToPx(1);
        notificationButton.addView(badgeView, badgeParams);
        notificationButton.setOnClickListener(new FeedClickListener(this, 3));
        header.addView(notificationButton, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));
        ImageButton searchButton = new ImageButton(this);
        searchButton.setImageResource(R.drawable.ic_search_bold);
        searchButton.setColorFilter(Color.WHITE);
        searchButton.setBackgroundColor(Color.TRANSPARENT);
        searchButton.setPadding(0, 0, 0, 0);
        searchButton.setContentDescription("Search videos");
        header.addView(searchButton, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));
        loadingSpinner = new LoadingIndicator(this);
        loadingSpinner.setVisibility(View.GONE);
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(dpToPx(78), dpToPx(78), Gravity.CENTER);
        root.addView(loadingSpinner, spinnerParams);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(-1, dpToPx(52), Gravity.TOP);
        root.addView(header, headerParams);

        searchBar = new LinearLayout(this);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        // The search bar is inset 54 dp on each side and sits 56 dp from the top, under the 52 dp
        // header; it starts hidden.
        searchBar.setPadding(dpToPx(54), 0, dpToPx(54), 0);
        searchBar.setBackgroundColor(Color.TRANSPARENT);
        searchBar.setVisibility(View.GONE);
        searchField = new EditText(this);
        searchField.setSingleLine(true);
        searchField.setTextColor(Color.WHITE);
        searchField.setHintTextColor(-3418655);
        searchField.setHint(isCreatorFeed ? "Search this creator's posts" : "Search videos, creators or descriptions");
        searchField.setBackground(createRoundedBackground(-586082265, dpToPx(22), 1719417581, 1));
        searchField.setPadding(dpToPx(16), 0, dpToPx(14), 0);
        searchBar.addView(searchField, new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F));
        Button clearButton = new Button(this);
        clearButton.setText("\u2715");
        clearButton.setTextColor(Color.WHITE);
        clearButton.setAllCaps(false);
        clearButton.setTextSize(15.0F);
        clearButton.setPadding(0, 0, 0, 0);
        clearButton.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(dpToPx(48), dpToPx(46));
        clearParams.setMargins(dpToPx(8), 0, 0, 0);
        searchBar.addView(clearButton, clearParams);
        FrameLayout.LayoutParams searchBarParams = new FrameLayout.LayoutParams(-1, dpToPx(52), Gravity.TOP);
        searchBarParams.topMargin = dpToPx(56);
        root.addView(searchBar, searchBarParams);

        LinearLayout navRow = new LinearLayout(this);
        navRow.setOrientation(LinearLayout.HORIZONTAL);
        navRow.setGravity(Gravity.CENTER);
        navRow.setBackground(createRoundedBackground(-301660405, 0, 0, 0));
        // Five bottom items. Home is the only one marked selected; each opens its target through a
        // FeedClickListener with its own index.
        navRow.addView(createNavItem("\u2302", "Home", true, new FeedClickListener(this, 6)),
                new LinearLayout.LayoutParams(0, -2, 1.0F));
        navRow.addView(createNavItem("\u25a3", "Marketplace", false, new FeedClickListener(this, 7)),
                new LinearLayout.LayoutParams(0, -2, 1.0F));
        navRow.addView(createNavItem("+", "Add Video", false, new FeedClickListener(this, 0)),
                new LinearLayout.LayoutParams(0, -2, 1.0F));
        navRow.addView(createNavItem("\ud83c\udf93", "Educational", false, new FeedClickListener(this, 1)),
                new LinearLayout.LayoutParams(0, -2, 1.0F));
        navRow.addView(createNavItem("", "Account", false, new FeedClickListener(this, 2)),
                new LinearLayout.LayoutParams(0, -2, 1.0F));
        bottomNav = navRow;
        navRow.setPadding(dpToPx(6), dpToPx(18), dpToPx(6), dpToPx(4));
        FrameLayout.LayoutParams navParams = new FrameLayout.LayoutParams(-1, dpToPx(74), Gravity.BOTTOM);
        bottomNavContainer.removeAllViews();
        bottomNavContainer.addView(bottomNav, new FrameLayout.LayoutParams(-1, -1));
        // Added after the nav row, so the seek bar is drawn over the nav's top 18 dp.
        bottomNavContainer.addView(seekBar, new FrameLayout.LayoutParams(-1, dpToPx(18), Gravity.TOP));
        root.addView(bottomNavContainer, navParams);
        emptyText = createLabel(15, Color.WHITE, "Loading videos…", true);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24));
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText, new FrameLayout.LayoutParams(-1, -1));
        searchButton.setOnClickListener(new FeedClickListener(this, 4));
        clearButton.setOnClickListener(new FeedClickListener(this, 5));
        searchField.addTextChangedListener(new TextWatcherHost(this, 6));
        InsetsListener insetsListener = new FeedInsetsListener(this, headerParams, searchBarParams, navParams, header, 1);
        WeakHashMap viewMap = al5.a;
        pk5.u(root, insetsListener);
        setContentView(root);
        // bringToFront moves each view to the top in call order, so the spinner, raised last,
        // draws above the header, the search bar and the nav.
        header.bringToFront();
        searchBar.bringToFront();
        bottomNavContainer.bringToFront();
        loadingSpinner.bringToFront();
        // The pending action runs only when the user is now signed in and it has not been handled.
        // Each branch sets pendingActionHandled, and an unknown action is ignored.
        if (isSignedIn() && !pendingActionHandled && !TextUtils.isEmpty(pendingAction)) {
            if ("ACCOUNT".equals(pendingAction)) {
                pendingActionHandled = true;
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if ("MARKETPLACE".equals(pendingAction)) {
                pendingActionHandled = true;
                startActivity(new Intent(this, MarketplaceHubActivity.class));
            } else if ("ADD_VIDEO".equals(pendingAction)) {
                pendingActionHandled = true;
                startActivity(new Intent(this, GeneralVideoUploadActivity.class));
            } else if ("EDUCATIONAL".equals(pendingAction)) {
                pendingActionHandled = true;
                startActivity(new Intent(this, EducationalCenterActivity.class));
            } else if ("NOTIFICATIONS".equals(pendingAction)) {
                pendingActionHandled = true;
                startActivity(new Intent(this, NotificationActivity.class));
            } else if ("FOLLOWING".equals(pendingAction)) {
                feedMode = "FOLLOWING";
                pendingActionHandled = true;
                updateFilterTabs();
            }
        }
        loadFeed();
    }

    /**
     * Removes every posted runnable, including the deferred card actions and the polling tasks,
     * before releasing the player. Otherwise a late callback could touch a released player.
     */
    @Override
    public final void onDestroy() {
        Handler handler = mainHandler;
        handler.removeCallbacksAndMessages(null);
        if (activeVideo != null) {
            activeVideo.resetPlayer();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        ioExecutor.shutdownNow();
        unreadPollingStarted = false;
        handler.removeCallbacks(unreadPollTask);
        feedPollingStarted = false;
        handler.removeCallbacks(feedRefreshTask);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refreshFeed(true);
    }

    /**
     * Stops polling and any pending resume of playback. Whether the player was playing is saved
     * for onResume.
     */
    @Override
    public final void onPause() {
        unreadPollingStarted = false;
        Handler handler = mainHandler;
        handler.removeCallbacks(unreadPollTask);
        feedPollingStarted = false;
        handler.removeCallbacks(feedRefreshTask);
        handler.removeCallbacks(resumePlaybackTask);
        // Read before pause() is called, so the value reflects the player as it was when the pause
        // began.
        resumePlayerOnResume = player != null && player.isPlaying();
        if (player != null) {
            player.pause();
        }
        super.onPause();
    }

    /**
     * Resumes playback only when it was playing at pause time and the active card still has a
     * playable source. It then runs a requested refresh and restarts polling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Handler handler = mainHandler;
        if (resumePlayerOnResume && player != null) {
            VideoFeedCard current = activeVideo;
            if (current != null && current.hasPlayableSource()) {
                player.play();
                handler.removeCallbacks(resumePlaybackTask);
                handler.post(resumePlaybackTask);
            }
        }
        resumePlayerOnResume = false;
        if (refreshOnResume) {
            refreshOnResume = false;
            refreshFeed(true);
        }
        // The first unread count is fetched at once, and after that the poll task runs 60 seconds
        // later.
        if (!unreadPollingStarted) {
            unreadPollingStarted = true;
            handler.removeCallbacks(unreadPollTask);
            refreshUnreadCount();
            handler.postDelayed(unreadPollTask, 60000L);
        }
        // Offline in SAVED mode, feed polling is not scheduled, since a refresh would only reread
        // local downloads.
        if ("SAVED".equals(feedMode) && !isNetworkAvailable()) {
            return;
        }
        feedPollingStarted = true;
        handler.removeCallbacks(feedRefreshTask);
        handler.postDelayed(feedRefreshTask, 60000L);
    }

    /**
     * When signed in, runs onSignedIn (if given) and returns true. Otherwise it starts sign-in
     * carrying the action and the item's page and returns false.
     */
    public final boolean requireSignIn(String action, JSONObject item, Runnable onSignedIn) {
        if (!isSignedIn()) {
            launchSignIn(action, item);
            return false;
        }
        if (onSignedIn != null) {
            onSignedIn.run();
        }
        return true;
    }

    /**
     * Shares the item's checkout link. Without a link the user gets a toast and nothing else
     * happens.
     */
    public final void shareExternalLink(JSONObject item) {
        String checkoutUrl = ShareLinkUtil.buildShareUrl(
                "video",
                item == null ? "" : item.optString("publicUrl"),
                item
        );
        if (TextUtils.isEmpty(checkoutUrl)) {
            Toast.makeText(this, "Checkout link is not available yet.", Toast.LENGTH_SHORT).show();
            return;
        }
        String sessionToken = walletSession.getString("walletSessionToken");
        // The share is recorded only when a session token exists. This request runs separately,
        // and the share sheet opens without waiting for it.
        if (!TextUtils.isEmpty(sessionToken)) {
            String pageId = item.optString("pageId");
            ResponseDispatcher cb = new ResponseDispatcher(8, this, item);
            JSONObject payload = ApiClient.buildSessionRequest(sessionToken, cb);
            if (payload != null) {
                boolean filled = true;
                try {
                    payload.put("pageId", pageId);
                    payload.put("channel", "EXTERNAL");
                } catch (Exception ignored) {
                    filled = false;
                }
                if (filled) ApiClient.invokeFunction("generalVideoRecordShare", payload, cb);
            }
        }
        // Plain-text share of the title field, with a default, then the link, through the system
        // chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        StringBuilder text = new StringBuilder();
        TextUtils2.appendFieldOrDefault(item, "title", "Video", text, "\n");
        share.putExtra(Intent.EXTRA_TEXT, text.append(checkoutUrl).toString());
        startActivity(Intent.createChooser(share, "Share video"));
    }

    public final void showCommentsSheet(JSONObject video) {
        SessionStore2 session = walletSession;
        PinCallback onChanged = new PinCallback(12, this, video);
        // No sheet is shown while the activity is finishing, for a null video, or without a
        // pageId, since comments are loaded per pageId.
        if (isFinishing() || video == null || TextUtils.isEmpty(video.optString("pageId"))) return;
        CommentsSection sheet = new CommentsSection();
        sheet.mentions = new LinkedHashMap<>();
        sheet.parentCommentId = "";
        sheet.replyAuthorName = "";
        sheet.draftMediaType = "";
        sheet.mediaName = "";
        sheet.activity = this;
        sheet.session = session;
        sheet.item = video;
        sheet.onChanged = onChanged;
        sheet.pageId = video.optString("pageId");
        String token = session == null ? "" : session.getString("walletSessionToken");
        sheet.sessionToken = token;
        // Each sheet registers its media picker under a key made unique with System.nanoTime(), so
        // a sheet opened again gets a new key instead of clashing with an earlier one.
        sheet.mediaPicker = activityResultRegistry.register("general_video_comment_media_" + System.nanoTime(), new p6(1),
                new ActionDispatcher(sheet, 3));
        fy dialog = new fy(this);
        sheet.dialog = dialog;

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(sheet.dp(14), sheet.dp(8), sheet.dp(14), sheet.dp(12));
        panel.setBackground(sheet.createRoundedBackground(-16051680, sheet.dp(26), -14340025, 1));
        View handle = new View(this);
        handle.setBackground(sheet.createRoundedBackground(-10193781, sheet.dp(4), 0, 0));
        LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(sheet.dp(44), sheet.dp(5));
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.setMargins(0, sheet.dp(2), 0, sheet.dp(10));
        panel.addView(handle, handleParams);

        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.addView(sheet.createLabel(20, Color.WHITE, "Comments", true),
                new LinearLayout.LayoutParams(0, sheet.dp(42), 1.0F));
        TextView countText = sheet.createLabel(12, -7035976, "", true);
        sheet.commentCountView = countText;
        countText.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        titleRow.addView(countText, new LinearLayout.LayoutParams(-2, sheet.dp(42)));
        panel.addView(titleRow);

        // Signed-out users see a hint that comments are public and that signing in is needed to
        // take part.
        TextView hint = sheet.createLabel(11, -8530948,
                TextUtils.isEmpty(token) ? "Comments are public • sign in to react, mention or post"
                        : "Like • dislike • reply • mention • emoji • photos • GIFs • stickers",
                false);
        hint.setPadding(0, 0, 0, sheet.dp(8));
        panel.addView(hint);

        ProgressBar progressBar = new ProgressBar(this);
        sheet.progressBar = progressBar;
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(sheet.dp(34), sheet.dp(34));
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        panel.addView(progressBar, progressParams);

        TextView emptyLabel = sheet.createLabel(13, -7035976, "", false);
        sheet.emptyView = emptyLabel;
        emptyLabel.setGravity(Gravity.CENTER);
        emptyLabel.setPadding(sheet.dp(12), sheet.dp(28), sheet.dp(12), sheet.dp(28));
        emptyLabel.setVisibility(View.GONE);
        panel.addView(emptyLabel);

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        LinearLayout commentList = new LinearLayout(this);
        sheet.commentsList = commentList;
        commentList.setOrientation(LinearLayout.VERTICAL);
        commentList.setPadding(0, 0, 0, sheet.dp(12));
        scroll.addView(commentList, new FrameLayout.LayoutParams(-1, -2));
        // Zero height with weight 1, so the comment list takes all the space left between the
        // header rows and the composer.
        panel.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));

        HorizontalScrollView emojiTray = new HorizontalScrollView(this);
        sheet.attachmentBar = emojiTray;
        emojiTray.setHorizontalScrollBarEnabled(false);
        emojiTray.setVisibility(View.GONE);
        LinearLayout emojiRow = new LinearLayout(this);
        emojiRow.setGravity(Gravity.CENTER_VERTICAL);
        String[] emojis = {"\ud83d\ude00", "\ud83d\ude02", "\ud83e\udd23", "\u2764\ufe0f", "\ud83d\udd25",
                "\ud83d\udc4f", "\ud83d\ude4c", "\ud83d\udc4d", "\ud83d\ude0e", "\ud83e\udd73", "\ud83d\ude4f",
                "\ud83d\udcaf"};
        // The loop bound of 12 matches the length of the emoji array. Each button sends its own
        // string to the sheet.
        for (int i = 0; i < 12; i++) {
            String emoji = emojis[i];
            TextView emojiButton = sheet.createLabel(22, Color.WHITE, emoji, false);
            emojiButton.setGravity(Gravity.CENTER);
            emojiButton.setOnClickListener(new ClickActionRouter(11, sheet, emoji));
            emojiRow.addView(emojiButton, new LinearLayout.LayoutParams(sheet.dp(44), sheet.dp(42)));
        }
        emojiTray.addView(emojiRow);
        panel.addView(emojiTray, new LinearLayout.LayoutParams(-1, sheet.dp(44)));

        TextView replyBanner = sheet.createLabel(11, -4528387, "", true);
        sheet.statusView = replyBanner;
        replyBanner.setPadding(sheet.dp(12), sheet.dp(8), sheet.dp(12), sheet.dp(8));
        replyBanner.setBackground(sheet.createRoundedBackground(-15784128, sheet.dp(12), -15315357, 1));
        replyBanner.setVisibility(View.GONE);
        replyBanner.setOnClickListener(new CommentMediaClickListener(sheet, 0));
        LinearLayout.LayoutParams replyParams = new LinearLayout.LayoutParams(-1, -2);
        replyParams.setMargins(0, sheet.dp(3), 0, sheet.dp(5));
        panel.addView(replyBanner, replyParams);

        FrameLayout attachmentPreview = new FrameLayout(this);
        sheet.container = attachmentPreview;
        attachmentPreview.setVisibility(View.GONE);
        attachmentPreview.setPadding(0, sheet.dp(4), 0, sheet.dp(6));
        ImageView attachmentImage = new ImageView(this);
        sheet.mediaPreview = attachmentImage;
        attachmentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        attachmentImage.setBackground(sheet.createRoundedBackground(-15656921, sheet.dp(16), -13418155, 1));
        attachmentImage.setClipToOutline(true);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(sheet.dp(116), sheet.dp(92), Gravity.START);
        attachmentPreview.addView(attachmentImage, imageParams);
        TextView attachmentLabel = sheet.createLabel(11, -3418655, "", true);
        sheet.titleView = attachmentLabel;
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, sheet.dp(28), Gravity.START | Gravity.BOTTOM);
        labelParams.leftMargin = sheet.dp(124);
        attachmentPreview.addView(attachmentLabel, labelParams);
        TextView removeAttachment = sheet.createLabel(14, Color.WHITE, "\u2715", true);
        removeAttachment.setGravity(Gravity.CENTER);
        removeAttachment.setBackground(createCircleDrawable(-586082265));
        removeAttachment.setOnClickListener(new CommentMediaClickListener(sheet, 1));
        FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(sheet.dp(30), sheet.dp(30), Gravity.START | Gravity.TOP);
        removeParams.leftMargin = sheet.dp(96);
        attachmentPreview.addView(removeAttachment, removeParams);
        panel.addView(attachmentPreview, new LinearLayout.LayoutParams(-1, sheet.dp(104)));

        LinearLayout composerRow = new LinearLayout(this);
        composerRow.setGravity(Gravity.CENTER_VERTICAL);
        composerRow.setPadding(0, sheet.dp(5), 0, sheet.dp(5));
        LinearLayout composer = new LinearLayout(this);
        composer.setGravity(Gravity.CENTER_VERTICAL);
        composer.setPadding(sheet.dp(4), 0, sheet.dp(4), 0);
        composer.setBackground(sheet.createRoundedBackground(-15656921, sheet.dp(27), -13418155, 1));
        TextView emojiToggle = sheet.createLabel(25, -1906448, "\u263a", false);
        emojiToggle.setGravity(Gravity.CENTER);
        emojiToggle.setContentDescription("Emoji and stickers");
        emojiToggle.setOnClickListener(new CommentMediaClickListener(sheet, 2));
        composer.addView(emojiToggle, new LinearLayout.LayoutParams(sheet.dp(44), sheet.dp(52)));
        EditText input = new EditText(this);
        sheet.inputField = input;
        input.setHint(TextUtils.isEmpty(token) ? "Sign in to add a comment…" : "Write a comment…");
        input.setHintTextColor(-10193781);
        input.setTextColor(Color.WHITE);
        input.setTextSize(14.0F);
        input.setMaxLines(4);
        input.setInputType(147457);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setPadding(sheet.dp(2), 0, sheet.dp(4), 0);
        // Signed out, the input cannot take focus, so no keyboard opens; a tap is sent to the
        // sheet's handler instead.
        if (TextUtils.isEmpty(token)) {
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            input.setOnClickListener(new CommentMediaClickListener(sheet, 3));
        }
        composer.addView(input, new LinearLayout.LayoutParams(0, sheet.dp(52), 1.0F));
        TextView attachButton = sheet.createLabel(22, -1906448, "\ud83d\udcce", false);
        attachButton.setGravity(Gravity.CENTER);
        attachButton.setContentDescription("Attach photo, GIF, meme or sticker");
        attachButton.setOnClickListener(new CommentMediaClickListener(sheet, 4));
        composer.addView(attachButton, new LinearLayout.LayoutParams(sheet.dp(44), sheet.dp(52)));
        composerRow.addView(composer, new LinearLayout.LayoutParams(0, sheet.dp(56), 1.0F));
        TextView sendButton = sheet.createLabel(25, Color.WHITE, "\u27a4", true);
        sheet.sendButton = sendButton;
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setBackground(createCircleDrawable(-15293622));
        sendButton.setOnClickListener(new CommentMediaClickListener(sheet, 5));
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(sheet.dp(52), sheet.dp(52));
        sendParams.setMargins(sheet.dp(8), 0, 0, 0);
        composerRow.addView(sendButton, sendParams);
        panel.addView(composerRow, new LinearLayout.LayoutParams(-1, sheet.dp(66)));

        dialog.setContentView(panel);
        dialog.setOnDismissListener(new DialogDismissHandler(sheet, 1));
        dialog.setOnShowListener(new CommentSheetShowListener(sheet, 1));
        dialog.show();
        // Comments are loaded after show(), once the progress bar, empty view and list are
        // attached to the dialog.
        sheet.loadComments();
    }

    /**
     * Follows or unfollows the card's creator. Nothing happens without an owner id, and a
     * signed-out user is sent to sign-in with action FOLLOW.
     */
    public final void toggleCreatorFollow(VideoFeedCard holder) {
        JSONObject item = holder.feedItem;
        String creator = (item != null) ? item.optString("ownerUserId") : null;
        if (TextUtils.isEmpty(creator)) {
            return;
        }
        String token = walletSession.getString("walletSessionToken");
        if (!isSignedIn()) {
            launchSignIn("FOLLOW", holder.feedItem);
            return;
        }
        // The target state is the opposite of the card's current flag. The follow button stays
        // disabled while the request runs, and the callback gets the holder, the target and the
        // creator id.
        boolean targetFollow = !holder.isFollowing;
        holder.followButton.setEnabled(false);
        FollowToggleCallback cb = new FollowToggleCallback(this, holder, targetFollow, creator, 3);
        JSONObject payload = ApiClient.buildSessionRequest(token, cb);
        if (payload == null) {
            return;
        }
        try {
            payload.put("creatorUserId", creator);
            payload.put("follow", targetFollow);
        } catch (JSONException e) {
            cb.onFailure("Could not update creator follow.");
            return;
        }
        ApiClient.invokeFunction("generalVideoFollowCreator", payload, cb);
    }

    /**
     * Like toggle. Only the pageId is sent, so the server decides whether this adds or removes the
     * reaction.
     */
    public final void toggleLike(VideoFeedCard holder) {
        JSONObject item = holder.feedItem;
        if (item == null || !requireSignIn("LIKE", item, null)) return;
        String token = walletSession.getString("walletSessionToken");
        String pageId = holder.getPageId();
        CommunityCallback cb = new CommunityCallback(this, holder, 1);
        JSONObject payload = ApiClient.buildSessionRequest(token, cb);
        if (payload == null) return;
        try {
            payload.put("pageId", pageId);
        } catch (Exception e) {
            cb.onFailure("Invalid video");
            return;
        }
        ApiClient.invokeFunction("generalVideoToggleReaction", payload, cb);
    }

    /**
     * Size is in sp. The typeface is only set for bold labels, so non-bold labels keep the
     * TextView default.
     */
    public final TextView createLabel(int textSize, int color, String text, boolean bold) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(textSize);
        label.setTextColor(color);
        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        return label;
    }

    /**
     * Counts of 0 or less hide the badge; 7 shows "7", and anything above 99, such as 150, shows
     * "99+".
     */
    public final void updateBadgeText() {
        if (badgeView == null) return;
        if (unreadCount <= 0) {
            badgeView.setText("");
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Account uses a tinted person image instead of emoji text; Add Video gets a larger glyph
     * inside an outlined rounded box. The label is bold only when the item is selected.
     */
    public final LinearLayout createNavItem(String emoji, String label, boolean selected, View.OnClickListener click) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setClickable(true);
        item.setFocusable(true);
        item.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));

        if ("Account".equals(label)) {
            ImageView accountIcon = new ImageView(this);
            accountIcon.setImageResource(R.drawable.ic_person);
            accountIcon.setColorFilter(selected ? Color.WHITE : -3418655);
            accountIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item.addView(accountIcon, new LinearLayout.LayoutParams(dpToPx(29), dpToPx(29)));
        } else {
            TextView iconView = createLabel("Add Video".equals(label) ? 24 : 21, selected ? 0xFFFFFFFF : -3418655, emoji, true);
            iconView.setGravity(Gravity.CENTER);
            if ("Add Video".equals(label)) {
                iconView.setBackground(createRoundedBackground(-15656921, dpToPx(16), 0xFFFFFFFF, 1));
                iconView.setTextColor(-460036);
                iconView.setGravity(Gravity.CENTER);
                iconView.setPadding(dpToPx(9), dpToPx(2), dpToPx(9), dpToPx(2));
            }
            item.addView(iconView);
        }

        TextView labelView = createLabel(10, selected ? 0xFFFFFFFF : -3418655, label, selected);
        labelView.setGravity(Gravity.CENTER);
        item.addView(labelView);
        item.setOnClickListener(click);
        return item;
    }
}
