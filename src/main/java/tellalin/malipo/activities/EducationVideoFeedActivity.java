/*
 * Presents a full-screen, page-by-page vertical feed of educational videos, built entirely in code
 * in onCreate, with Free, Paid and Following tabs, a saved offline list, and a search box. Feed
 * items are JSON objects fetched through CloudRequests into feedItems, or read from local saved
 * storage into savedItems; applyFilter narrows and reorders them into the adapter. The snapped
 * page then drives playback through ensureCurrentPlayer, selectCurrentPage, playVideo and
 * bindLocalPlayback, which share the single lazily built MediaPlayerWrapper. Stream URLs are
 * resolved per pageId and cached with expiry times, and concurrent requests for one page are
 * merged. Handler tasks poll the feed and unread count while resumed, and onPause and onDestroy
 * cancel them.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActionCallback;
import unnamed.ActivityResponseHandler;
import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.ClickActionRouter;
import unnamed.ClickListener;
import unnamed.CloudRequests;
import unnamed.DeferredAction;
import unnamed.DeferredRefresh;
import unnamed.DonateClickListener;
import unnamed.DrawableUtils;
import unnamed.EducationFeedCallback;
import unnamed.FeedClickListener;
import unnamed.FollowToggleCallback;
import unnamed.ImageRequest;
import unnamed.FeedInsetsListener;
import unnamed.InsetsListener;
import unnamed.LoadingIndicator;
import unnamed.MacKeyParams;
import unnamed.MediaEntry;
import unnamed.MediaPlayerWrapper;
import unnamed.MediaProcessor;
import unnamed.Metadata;
import unnamed.MultiTypeAdapter;
import unnamed.NameUtil;
import unnamed.PlayerEventListener;
import unnamed.Preconditions3;
import unnamed.PrefetchCallback;
import unnamed.PresetAmountListener;
import unnamed.ProfileCodec;
import unnamed.ReactionCallback;
import unnamed.RecipientLookup;
import unnamed.ResponseDispatcher;
import unnamed.ScrollListener;
import unnamed.SeekBarPlaybackListener;
import unnamed.SessionStore2;
import unnamed.ShowListener;
import unnamed.SourceConfig;
import unnamed.StreamCacheProvider;
import unnamed.StreamCallback;
import unnamed.StreamDataFactory;
import unnamed.StreamReadyCallback;
import unnamed.StreamSourceFactory;
import unnamed.TextUtils2;
import unnamed.TextWatcherHost;
import unnamed.ThemeHelper;
import unnamed.VideoDownloadCallback2;
import unnamed.EducationVideoHolder;
import unnamed.VideoFeedUpdater;
import unnamed.VideoProgressTask;
import unnamed.ViewAnimatorCache;
import unnamed.ViewCompatHelper;

public class EducationVideoFeedActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    /**
     * Set when onCreate acts on resumeAction, so the automatic jump to another screen or tab
     * happens at most once for this instance.
     */
    public boolean autoNavigated;
    /**
     * The one player shared by every page. initPlayer creates it on first use, it is attached to
     * at most one holder at a time, and onDestroy releases it and sets it back to null.
     */
    public MediaPlayerWrapper player;
    /**
     * The holder the player is currently bound to. Together with currentPageId it tells
     * ensureCurrentPlayer whether the snapped page is already active. resetPlayer and
     * selectCurrentPage replace it.
     */
    public EducationVideoHolder currentHolder;
    /**
     * Captured in onPause before the player is paused. onResume reads it to decide whether to
     * restart playback, then clears it.
     */
    public boolean wasPlayingOnPause;
    /**
     * When true, the next onResume clears it and runs a full refreshFeed(true).
     */
    public boolean refreshPending;
    public SessionStore2 session;
    public RecyclerView feedList;
    public MultiTypeAdapter feedAdapter;
    public PagerSnapHelper snapHelper;
    public EditText searchInput;
    public LinearLayout searchBar;
    public LoadingIndicator loadingView;
    public TextView emptyText;
    public TextView freeTab;
    public TextView paidTab;
    public TextView followingTab;
    public LinearLayout bottomNav;
    public FrameLayout bottomContainer;
    public SeekBar seekBar;
    public TextView badgeView;
    public int loadingSizePx;
    /**
     * Only picks the empty-list message on the FOLLOWING tab: while false, an empty list reads as
     * still loading rather than as having no followed videos.
     */
    public boolean followingLoaded;
    public boolean openCommentsRequested;
    /**
     * Once true, applyFilter stops searching the filtered list for focusPageId, so the one-time
     * jump to a requested video is not repeated.
     */
    public boolean focusApplied;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Items from the last network listing. savedItems holds the offline copies that
     * loadSavedVideos rebuilds from local storage, and applyFilter reads one list or the other
     * depending on feedMode.
     */
    public final ArrayList<JSONObject> feedItems = new ArrayList<>();
    public final ArrayList<JSONObject> savedItems = new ArrayList<>();
    // Shuffle seed that only changes every 30 minutes
    public long shuffleSeed = System.currentTimeMillis() / (30L * 60L * 1000L);
    public final HashMap pageViewCounts = new HashMap<>();
    public final HashMap pageLikeStates = new HashMap<>();
    /**
     * Resolved stream URIs keyed by pageId. streamExpiries holds the matching absolute expiry in
     * epoch milliseconds, and both are written together by cacheStream and resolveStreamUrl and
     * dropped together when stale.
     */
    public final HashMap<String, Uri> streamUrls = new HashMap<>();
    public final HashMap<String, Long> streamExpiries = new HashMap<>();
    public final HashMap pageLocalPaths = new HashMap<>();
    /**
     * Creator ids that matchesFilter checks each item's ownerUserId against when the FOLLOWING tab
     * is shown.
     */
    public final HashSet<String> followedCreatorIds = new HashSet<>();
    /**
     * Callbacks waiting for a pageId's stream URL. An entry exists only while a request for that
     * page is in flight, and cacheStream removes it and notifies each waiter once.
     */
    public final HashMap<String, List<StreamCallback>> pendingStreamCallbacks = new HashMap<>();
    /**
     * prefetchNearby adds each page's cache key here and only starts a stream lookup when the add
     * succeeds, so a page already queued is not requested twice. The synchronized wrappers make
     * each single add or remove call synchronized.
     */
    public final Set<String> queuedCacheKeys = Collections.synchronizedSet(new HashSet<>());
    public final Set<String> inFlightCacheKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Two worker threads. onDestroy calls shutdownNow on it, which interrupts running tasks and
     * discards queued ones.
     */
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
    public int unreadCount = 0;
    /**
     * Guards refreshUnreadCount against a second request while one is outstanding.
     */
    public boolean unreadLoading = false;
    public boolean unreadPollScheduled = false;
    public boolean feedPollScheduled = false;
    /**
     * True while a feed listing request is outstanding. refreshFeed returns early while it is set,
     * and loadFeed sets it before calling out.
     */
    public boolean feedLoading = false;
    /**
     * Runnables posted on mainHandler. onResume schedules feedRefreshTask and unreadRefreshTask
     * one minute out and reposts playbackTask when playback resumes, and onPause removes all
     * three.
     */
    public final VideoProgressTask feedRefreshTask = new VideoProgressTask(this, 1);
    public final VideoProgressTask unreadRefreshTask = new VideoProgressTask(this, 2);
    /**
     * One of FREE, PAID, FOLLOWING or SAVED. Every branch compares it by string equality, so the
     * values must stay upper case.
     */
    public String feedMode = "FREE";
    /**
     * Page the feed should scroll to once after loading, taken from the launching intent in
     * onCreate.
     */
    public String focusPageId = "";
    /**
     * Post-sign-in action from the intent, upper-cased, with BUY mapped to PURCHASE in onCreate.
     */
    public String resumeAction = "";
    public String initialFocusPageId = "";
    /**
     * When above zero, a background refresh asks only for items activated after this time, less
     * one second.
     */
    public long lastActivatedAtMs = 0L;
    /**
     * Time of the last refresh that reached the network. Background refreshes within 25 seconds of
     * it are skipped.
     */
    public long lastRefreshMs = 0L;
    /**
     * Starts true because onCreate ends by calling loadFeed, which shows the indicator.
     * hideLoading flips it so that repeat calls do nothing.
     */
    public boolean loadingVisible = true;
    public String currentPageId = "";
    /**
     * Page whose stream is being prepared for the current holder. playVideo uses a match to resume
     * instead of reloading, and the binding paths clear it.
     */
    public String pendingPageId = "";
    public final VideoProgressTask playbackTask = new VideoProgressTask(this, 0);

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Finds the view the snap helper has centred, converts it to an adapter position and
     * prefetches the pages around it. It stops quietly when the list, snap helper or centred view
     * is missing.
     */
    public static void prefetchAroundCenter(EducationVideoFeedActivity activity) {
        RecyclerView list = activity.feedList;
        if (list != null) {
            PagerSnapHelper snapHelper = activity.snapHelper;
            if (snapHelper != null) {
                View centered = snapHelper.findSnapView(list.getLayoutManager());
                if (centered != null) {
                    // A view holder detached from its RecyclerView has no owner, which leaves
                    // index at -1 so nothing is prefetched.
                    RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(centered);
                    int index = -1;
                    if (holder != null) {
                        RecyclerView owner = holder.ownerRecyclerView;
                        if (owner != null) {
                            index = owner.getAdapterPositionInRecyclerView(holder);
                        }
                    }
                    if (index >= 0) {
                        activity.prefetchNearby(index);
                    }
                }
            }
        }
    }

    /**
     * Starts playback for a holder only when the user may watch the video. If the page is the one
     * already pending and the player already belongs to this holder, it reattaches and resumes
     * without loading again. Otherwise it resolves a stream URL, possibly from cache or a shared
     * in-flight request, and hands the result to StreamReadyCallback.
     */
    public static void playVideo(EducationVideoFeedActivity activity, EducationVideoHolder holder, JSONObject video) {
        if (holder != null && video != null && activity.hasAccess(video)) {
            String pageId = video.optString("pageId");
            if (!TextUtils.isEmpty(pageId)) {
                if (pageId.equals(activity.pendingPageId)) {
                    MediaPlayerWrapper player = activity.player;
                    if (player != null && activity.currentHolder == holder) {
                        holder.attachPlayer(player);
                        if (!activity.player.isInPlayingState()) {
                            activity.player.play();
                        }
                        return;
                    }
                }
                // The progress bar and play button are hidden only when the holder's own bound
                // JSON is watchable, which can differ from the video argument if the holder was
                // rebound.
                JSONObject current = holder.videoJson;
                if (current != null && holder.activity.hasAccess(current)) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.playButton.setVisibility(View.GONE);
                    holder.updateControlsVisibility();
                }
                activity.resolveStreamUrl(video, new StreamReadyCallback(activity, holder, pageId));
            }
        }
    }

    /**
     * Binds the player to the centred holder only if it shows the same pageId as the given video.
     * Any mismatch, a missing centred view or a holder of another type falls back to
     * ensureCurrentPlayer, which works from whatever page is centred now.
     */
    public static void selectCurrentPage(EducationVideoFeedActivity activity, JSONObject video) {
        if (video != null) {
            RecyclerView list = activity.feedList;
            if (list != null) {
                PagerSnapHelper snapHelper = activity.snapHelper;
                if (snapHelper != null) {
                    View centered = snapHelper.findSnapView(list.getLayoutManager());
                    if (centered == null) {
                        activity.ensureCurrentPlayer();
                        return;
                    }
                    RecyclerView.ViewHolder viewHolder = activity.feedList.getChildViewHolder(centered);
                    if (!(viewHolder instanceof EducationVideoHolder)) {
                        activity.ensureCurrentPlayer();
                        return;
                    }
                    EducationVideoHolder holder = (EducationVideoHolder) viewHolder;
                    if (!video.optString("pageId").equals(holder.getPageId())) {
                        activity.ensureCurrentPlayer();
                        return;
                    }
                    // Playback is stopped and the previous holder detached before switching, so
                    // only one page ever shows the shared player.
                    MediaPlayerWrapper player = activity.player;
                    if (player != null) {
                        player.stopPlayback();
                    }
                    EducationVideoHolder previous = activity.currentHolder;
                    if (previous != null) {
                        previous.detachPlayer();
                    }
                    activity.currentHolder = holder;
                    activity.currentPageId = holder.getPageId();
                    activity.pendingPageId = "";
                    JSONObject holderVideo = holder.videoJson;
                    // Prefers the JSON the holder already holds, which can be more up to date than
                    // the argument, such as after markOwnedLocally added a localPath.
                    activity.bindLocalPlayback(holder, holderVideo != null ? holderVideo : video);
                    holder.updateActions();
                }
            }
        }
    }

    /**
     * Prepares a protected offline copy from a download URL. An empty URL only shows a toast. A
     * page already in local saved storage is marked owned and played at once. Otherwise a blocking
     * progress dialog starting at 0% is shown and the download runs with the session token and
     * device ID.
     */
    public static void openOfflineVideo(EducationVideoFeedActivity activity, JSONObject video, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(activity, "Video access is still being prepared. Refresh and try again.", Toast.LENGTH_LONG).show();
            return;
        }
        if (Preconditions3.findSaved(activity, video.optString("pageId")) != null) {
            activity.markOwnedLocally(video);
            activity.ensureCurrentPlayer();
            return;
        }
        String token = activity.session.getString("walletSessionToken");
        // The device's ANDROID_ID is sent with the download request alongside the wallet token.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ProgressDialog progress = ProgressDialog.show(activity, "Videos", "Preparing protected offline video\u2026 0%",
                true, false);
        CloudRequests.downloadProtectedVideo(token, downloadUrl, deviceId,
                new VideoDownloadCallback2(activity, progress, video, downloadUrl));
    }

    /**
     * Puts an 18 dp verified badge at the end of the text, with 1 dp padding. If the view is
     * unverified or the drawable cannot be loaded, all compound drawables are cleared, so a reused
     * row never keeps an old badge.
     */
    public static void setVerifiedBadge(EducationVideoFeedActivity activity, TextView view, boolean verified) {
        if (view == null) {
            return;
        }
        Drawable badge;
        if (verified) {
            badge = Metadata.getDrawable(activity, R.drawable.ic_verified_badge);
        } else {
            badge = null;
        }
        if (badge != null) {
            // setBounds is needed because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing without explicit bounds.
            int size = activity.dpToPx(18);
            badge.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, null, badge, null);
            view.setCompoundDrawablePadding(activity.dpToPx(1));
            return;
        }
        view.setCompoundDrawables(null, null, null, null);
    }

    /**
     * A null video or a signed-out user stops here; requireSignIn has already opened sign-in with
     * a PURCHASE intent. A video flagged own is shared instead of bought, and any other starts a
     * purchase under a progress dialog that the callback receives to dismiss.
     */
    public static void purchaseVideo(EducationVideoFeedActivity activity, JSONObject video) {
        if (video == null || !activity.requireSignIn("PURCHASE", video, null)) {
            return;
        }
        if (video.optBoolean("own", false)) {
            activity.shareVideo(video);
            return;
        }
        ProgressDialog progress = ProgressDialog.show(activity, "Videos", "Preparing secure in-app payment\u2026", true,
                false);
        CloudRequests.startPurchase(video.optString("pageId"), new ActionCallback(3, activity, progress, video));
    }

    /**
     * Requests direct access for a watchable video so it can be saved offline. This needs both
     * access and sign-in, and the pageId is captured before the dialog so the callback can tie the
     * result to the page. The call uses the same 6000 and 20000 timeout arguments as the other
     * content calls.
     */
    public static void saveVideoOffline(EducationVideoFeedActivity activity, JSONObject video) {
        if (video != null && activity.hasAccess(video) && activity.requireSignIn("SAVE", video, null)) {
            String token = activity.session.getString("walletSessionToken");
            String pageId = video.optString("pageId");
            ProgressDialog progress = ProgressDialog.show(activity, "Videos", "Preparing secure offline copy\u2026", true,
                    false);
            VideoDownloadCallback2 callback = new VideoDownloadCallback2(activity, video, progress, pageId);
            JSONObject request = CloudRequests.baseRequest(token);
            // If building the request fails, the error goes through the same callback so the
            // dialog it holds is handled the same way as a server error.
            try {
                request.put("pageId", pageId);
            } catch (Exception e) {
                callback.onError("Could not prepare video playback.");
                return;
            }
            CloudRequests.callWithTimeouts("educationVideoDirectAccess", request, callback, 6000, 20000);
        }
    }

    /**
     * Shortens counts to one decimal in the US locale: 1,234,567 gives "1.2M", 15,300 gives
     * "15.3K", and 999 stays "999". Negative values show as "0". A value such as 999,999 rounds to
     * "1000.0K", because the K branch is chosen before rounding.
     */
    public static String formatCount(EducationVideoFeedActivity activity, long value) {
        if (value >= 1000000L) {
            return String.format(Locale.US, "%.1fM", Double.valueOf(value / 1E06));
        }
        if (value >= 1000L) {
            return String.format(Locale.US, "%.1fK", Double.valueOf(value / 1000.0));
        }
        return String.valueOf(Math.max(0L, value));
    }

    /**
     * Opens the creator's channel only when the bound video has a non-empty ownerUserId. The
     * display name falls back to a fixed default both when the key is missing and when NameUtil
     * rejects the stored value.
     */
    public static void openCreatorChannel(EducationVideoFeedActivity activity, EducationVideoHolder holder) {
        JSONObject owner = holder.videoJson;
        if (owner != null) {
            String creatorId = owner.optString("ownerUserId");
            if (!TextUtils.isEmpty(creatorId)) {
                activity.startActivity(new Intent(activity, CreatorChannelActivity.class).putExtra("ownerUserId", creatorId)
                        .putExtra("ownerName",
                        NameUtil.orDefault(holder.videoJson.optString("ownerName", "Northwind Educator"), "Northwind Educator")));
            }
        }
    }

    public static GradientDrawable createCircleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * A null item is never free. Otherwise a missing or zero price, or an explicit isFree flag,
     * makes it free.
     */
    public static boolean isFree(JSONObject video) { return video != null && (video.optLong("price", 0) == 0 || video.optBoolean("isFree", false)); }

    /**
     * Builds one lowercase marker string from contentType, format and fileName through
     * TextUtils2.appendPair. An item counts as video if flagged videoContent, if the marker holds
     * a "video/" MIME prefix or the word " video", or if it ends with .mp4, .webm or .mkv. Because
     * fileName comes last, "Lesson.MP4" matches through the lowercased suffix.
     */
    public static boolean isVideoContent(JSONObject item) {
        StringBuilder builder = new StringBuilder();
        TextUtils2.appendPair(item, "contentType", builder, " ", "format");
        String marker = builder.append(" ").append(item.optString("fileName")).toString().toLowerCase(Locale.US);
        return item.optBoolean("videoContent", false) || marker.contains("video/") || marker.contains(" video")
                || marker.endsWith(".mp4") || marker.endsWith(".webm") || marker.endsWith(".mkv");
    }

    /**
     * Adds US grouping separators, so 2000 becomes "2,000". Negatives are clamped to "0".
     */
    public static String formatThousands(long value) { return String.format(Locale.US, "%,d", Math.max(0, value)); }

    /**
     * Active tabs get white text at 16 sp with a soft shadow. Inactive tabs drop to 15 sp with the
     * shadow colour set transparent, which removes a shadow left by an earlier active state.
     */
    public static void styleTabText(TextView view, boolean active) {
        if (view == null) return;
        view.setTextColor(active ? Color.WHITE : -4801080);
        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setTextSize(active ? 16.0F : 15.0F);
        view.setShadowLayer(active ? 5.0F : 0.0F, 0.0F, 1.0F, active ? -1442840576 : Color.TRANSPARENT);
    }

    /**
     * Trims the id and replaces each character outside letters, digits, underscore and hyphen. For
     * example " ab/c 1 " becomes "education-video:ab_c_1", and a null id becomes just the prefix.
     */
    public static String buildCacheKey(String pageId) { return "education-video:" + trimOrEmpty(pageId).replaceAll("[^A-Za-z0-9_-]", "_"); }

    public static String trimOrEmpty(String value) { return value == null ? "" : value.trim(); }

    /**
     * Keeps the player matched to the centred page. If that holder is already current, it restarts
     * a paused player for downloaded or watchable videos, or refreshes the holder when the player
     * or its view has none attached. If a different holder is centred, the old one is reset, the
     * new one becomes current, and binding is posted 120 ms later.
     */
    public final void ensureCurrentPlayer() {
        PagerSnapHelper snapHelper = this.snapHelper;
        if (snapHelper != null) {
            RecyclerView list = feedList;
            if (list != null) {
                View centered = snapHelper.findSnapView(list.getLayoutManager());
                if (centered != null) {
                    RecyclerView.ViewHolder viewHolder = feedList.getChildViewHolder(centered);
                    if (viewHolder instanceof EducationVideoHolder) {
                        EducationVideoHolder holder = (EducationVideoHolder) viewHolder;
                        if (currentHolder == holder && currentPageId.equals(holder.getPageId())) {
                            if (holder.isDownloaded() || hasAccess(holder.videoJson)) {
                                if (player == null || holder.playerView.getPlayer() == null) {
                                    holder.refresh();
                                    return;
                                }
                                if (!player.isInPlayingState()) {
                                    player.play();
                                    return;
                                }
                            }
                        } else {
                            resetPlayer();
                            currentHolder = holder;
                            currentPageId = holder.getPageId();
                            holder.refresh();
                            // The deferred bind goes through mainHandler, so onDestroy's
                            // removeCallbacksAndMessages drops it if the screen closes first.
                            DeferredAction bindLater = new DeferredAction(6, this, holder);
                            mainHandler.postDelayed(bindLater, 120L);
                        }
                    }
                }
            }
        }
    }

    public final void hideLoading() { if (!loadingVisible) return; loadingVisible = false; if (loadingView != null) loadingView.setVisibility(View.GONE); }

    /**
     * Pauses and rewinds the player, clears the current holder's progress bar and play button,
     * detaches the player from its view, and hides and zeroes the shared seek bar. It ends with no
     * current holder or page, which makes the next ensureCurrentPlayer treat any centred page as
     * new.
     */
    public final void resetPlayer() {
        if (player != null) {
            player.pause();
            player.seekToPosition(5, 0L);
        }
        EducationVideoHolder holder = currentHolder;
        if (holder != null) {
            SeekBar progressBar = holder.progressBar;
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.GONE);
            currentHolder.detachPlayer();
        }
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
            seekBar.setProgress(0);
        }
        currentHolder = null;
        currentPageId = "";
    }

    /**
     * Builds and shows the donation dialog in code. It is offered only for free videos the user
     * does not own, and only after sign-in. Three preset buttons fill the amount field, the PIN
     * field is a numeric password, and DonateClickListener receives the amount, PIN, button, video
     * and dialog to send the donation.
     */
    public final void showDonateDialog(JSONObject video) {
        if (video == null || !isFree(video) || isOwnedByUser(video) || !requireSignIn("DONATE", video, null)) return;
        LinearLayout content = new LinearLayout(this); content.setOrientation(LinearLayout.VERTICAL); content.setPadding(dpToPx(22), dpToPx(20), dpToPx(22), dpToPx(18));
        GradientDrawable contentBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { -16314081, -15718342, -15778490 }); contentBg.setCornerRadius(dpToPx(28)); contentBg.setStroke(dpToPx(1), 1714994680); content.setBackground(contentBg);
        LinearLayout hero = new LinearLayout(this); hero.setOrientation(LinearLayout.HORIZONTAL); hero.setGravity(Gravity.CENTER_VERTICAL);
        TextView gift = createTextView(27, Color.WHITE, "\ud83c\udf81", true); gift.setGravity(Gravity.CENTER); gift.setBackground(createCircleDrawable(-15817304)); hero.addView(gift, new LinearLayout.LayoutParams(dpToPx(52), dpToPx(52)));
        LinearLayout titleBox = new LinearLayout(this); titleBox.setOrientation(LinearLayout.VERTICAL); LinearLayout.LayoutParams titleBoxLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F); titleBoxLp.setMargins(dpToPx(12), 0, 0, 0);
        TextView title = createTextView(19, Color.WHITE, "Support this creator", true); TextView creator = createTextView(13, -9967367, NameUtil.orDefault(video.optString("ownerName", "Educator"), "Educator"), true); creator.setSingleLine(true); creator.setEllipsize(TextUtils.TruncateAt.END); titleBox.addView(title); titleBox.addView(creator); hero.addView(titleBox, titleBoxLp); content.addView(hero);
        TextView description = createTextView(12, -3418655, "Free content stays free. Send any amount from TZS 100 directly from your protected wallet.", false); description.setPadding(0, dpToPx(13), 0, dpToPx(10)); content.addView(description);
        EditText amount = new EditText(this); amount.setHint("Amount (TZS)"); amount.setSingleLine(true); amount.setInputType(InputType.TYPE_CLASS_NUMBER); amount.setTextColor(Color.WHITE); amount.setHintTextColor(-7035976); amount.setTextSize(16.0F); amount.setPadding(dpToPx(16), 0, dpToPx(16), 0); amount.setBackground(createRoundedBackground(-15655892, dpToPx(16), 1432283860, 1)); content.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(54)));
        LinearLayout quick = new LinearLayout(this); quick.setOrientation(LinearLayout.HORIZONTAL); quick.setGravity(Gravity.CENTER); LinearLayout.LayoutParams quickLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(42)); quickLp.setMargins(0, dpToPx(8), 0, 0);
        long[] presets = { 500L, 1000L, 2000L };
        // Only the first preset has no left margin, so the three buttons sit evenly with 6 dp
        // gaps. Each label reads like "TZS 1,000" through formatThousands.
        for (int i = 0; i < 3; i++) { long value = presets[i]; TextView preset = createTextView(11, -2034946, "TZS ".concat(formatThousands(value)), true); preset.setGravity(Gravity.CENTER); preset.setBackground(createRoundedBackground(-15388089, dpToPx(14), 1430705364, 1)); LinearLayout.LayoutParams presetLp = new LinearLayout.LayoutParams(0, dpToPx(36), 1.0F); if (value != presets[0]) presetLp.setMargins(dpToPx(6), 0, 0, 0); quick.addView(preset, presetLp); preset.setOnClickListener(new PresetAmountListener(amount, value, 0)); }
        content.addView(quick, quickLp);
        EditText pin = new EditText(this); pin.setHint("Wallet PIN"); pin.setSingleLine(true); pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); pin.setTextColor(Color.WHITE); pin.setHintTextColor(-7035976); pin.setTextSize(16.0F); pin.setPadding(dpToPx(16), 0, dpToPx(16), 0); pin.setBackground(createRoundedBackground(-15655892, dpToPx(16), 1432283860, 1)); LinearLayout.LayoutParams pinLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(54)); pinLp.setMargins(0, dpToPx(10), 0, 0); content.addView(pin, pinLp);
        TextView note = createTextView(11, -7035976, "\ud83d\udd10 Secure wallet donation \u2022 Your PIN is required", false); note.setPadding(dpToPx(2), dpToPx(8), 0, 0); content.addView(note);
        LinearLayout actions = new LinearLayout(this); actions.setOrientation(LinearLayout.HORIZONTAL); actions.setGravity(Gravity.CENTER_VERTICAL); LinearLayout.LayoutParams actionsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50)); actionsLp.setMargins(0, dpToPx(14), 0, 0);
        Button cancel = new Button(this); cancel.setAllCaps(false); cancel.setText("Cancel"); cancel.setTextColor(-2364674); cancel.setTextSize(13.0F); Typeface typeface = Typeface.DEFAULT; cancel.setTypeface(typeface, Typeface.BOLD); cancel.setBackground(createRoundedBackground(-14800581, dpToPx(18), 1147071188, 1)); LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F); cancelLp.setMargins(0, 0, dpToPx(6), 0); actions.addView(cancel, cancelLp);
        Button donate = new Button(this); donate.setAllCaps(false); donate.setText("\uD83C\uDF81  DONATE"); donate.setTextColor(Color.WHITE); donate.setTextSize(13.0F); donate.setTypeface(typeface, Typeface.BOLD); donate.setBackground(createRoundedBackground(-15817304, dpToPx(18), 1432873209, 1)); LinearLayout.LayoutParams donateLp = new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F); donateLp.setMargins(dpToPx(6), 0, 0, 0); actions.addView(donate, donateLp); content.addView(actions, actionsLp);
        AlertDialog2 dialog = new AlertDialogBuilder(this).setView(content).create();
        dialog.setOnShowListener(new ShowListener(dialog, 0));
        cancel.setOnClickListener(new ClickListener(dialog, 0));
        donate.setOnClickListener(new DonateClickListener(this, amount, pin, donate, video, dialog, 0));
        dialog.show();
    }

    /**
     * Rounds half up to whole pixels. For example, at density 2.75, 18 dp gives 49.5 + 0.5, which
     * is 50 px.
     */
    public final int dpToPx(int dp) { return (int) (dp * getResources().getDisplayMetrics().density + 0.5f); }

    /**
     * Builds the shared player once; later calls return at once. The stream source factory is
     * given the application-wide cache data factory, and if its config still points at a different
     * factory, both per-type maps are cleared so nothing built with the old factory is reused.
     * Repeat mode 1 and a PlayerEventListener are set on the new player.
     */
    public final void initPlayer() {
        if (player != null) return;
        StreamSourceFactory sourceFactory = new StreamSourceFactory(this);
        MacKeyParams dataFactory = StreamCacheProvider.get(getApplicationContext());
        sourceFactory.dataFactory = dataFactory;
        SourceConfig config = sourceFactory.config;
        if (dataFactory != (StreamDataFactory) config.dataFactory) {
            config.dataFactory = dataFactory;
            ((HashMap) config.factoriesByType).clear();
            ((HashMap) config.sourcesByType).clear();
        }
        MediaProcessor processor = new MediaProcessor(this);
        processor.setSourceFactory(sourceFactory);
        player = processor.build();
        player.setRepeatMode(1);
        player.listeners.add(new PlayerEventListener(this, 0));
    }

    /**
     * Each tab routes its clicks through ClickActionRouter with its own mode string, which is how
     * a tap switches feedMode.
     */
    public final TextView createTabView(String label, String mode) {
        TextView view = createTextView(15, -3025445, label, false); view.setGravity(Gravity.CENTER); view.setSingleLine(true); view.setPadding(dpToPx(3), 0, dpToPx(3), 0); view.setBackgroundColor(Color.TRANSPARENT);
        view.setOnClickListener(new ClickActionRouter(8, this, mode));
        return view;
    }

    /**
     * Stores a resolved URI with an expiry of at least two minutes. For example, 30 seconds still
     * gives now + 120,000 ms, while 600 seconds gives now + 600,000 ms. The waiter list is removed
     * before notifying, so a waiter that resolves again starts a fresh request. A null uri caches
     * nothing and tells every waiter the stream is unavailable.
     */
    public final void cacheStream(String pageId, Uri uri, long expiresInSeconds) {
        if (uri != null) {
            streamUrls.put(pageId, uri);
            streamExpiries.put(pageId, Math.max(120L, expiresInSeconds) * 1000L + System.currentTimeMillis());
        }
        List<StreamCallback> waiters = pendingStreamCallbacks.remove(pageId);
        if (waiters != null) for (StreamCallback waiter : waiters) if (uri != null) waiter.onReady(uri); else waiter.onUnavailable();
    }

    /**
     * Counts the network as usable only when the active network reports both internet capability
     * and validation. A missing service, no active network or any exception gives false.
     */
    public final boolean isNetworkUsable() {
        try { ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); if (cm == null) return false; Network network = cm.getActiveNetwork(); if (network == null) return false; NetworkCapabilities caps = cm.getNetworkCapabilities(network); return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED); }
        catch (Exception ignored) { return false; }
    }

    public final boolean hasAccess(JSONObject video) { return isOwnedByUser(video) || isFree(video); }

    /**
     * A video is the user's when it carries the own flag or when its non-empty ownerUserId equals
     * the session's userId. A missing session compares against an empty id, which never matches a
     * non-empty owner.
     */
    public final boolean isOwnedByUser(JSONObject video) { if (video == null) return false; if (video.optBoolean("own", false)) return true; String owner = video.optString("ownerUserId", ""); String userId = session != null ? session.getString("userId") : ""; return !TextUtils.isEmpty(owner) && owner.equals(userId); }

    /**
     * Signed in needs the isSignedIn flag plus a non-empty wallet token and userId. Missing either
     * one counts as signed out.
     */
    public final boolean isSignedIn() { return session != null && session.getBoolean("isSignedIn") && !TextUtils.isEmpty(session.getString("walletSessionToken")) && !TextUtils.isEmpty(session.getString("userId")); }

    /**
     * Shows the loading indicator and fetches the listing. In SAVED mode the local list is shown
     * first, and when offline the method stops there and posts a DeferredRefresh 80 ms later
     * instead of calling the network. loadingView is used before its null check, so this must run
     * after onCreate has built it.
     */
    public final void loadFeed() {
        feedLoading = true;
        loadingVisible = true;
        loadingView.setVisibility(View.VISIBLE);
        if ("SAVED".equals(feedMode)) {
            loadSavedVideos();
            applyFilter();
            if (!isNetworkUsable()) {
                feedLoading = false;
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                feedList.postDelayed(new DeferredRefresh(this, 2), 80L);
                return;
            }
        }
        String token = getSessionToken();
        EducationFeedCallback callback = new EducationFeedCallback(this, 2);
        CloudRequests.callWithTimeouts("educationListContent", CloudRequests.baseRequest(token), callback, 6000, 20000);
    }

    /**
     * An item must first belong to the current tab: PAID wants non-free items, FOLLOWING wants
     * followed creators, SAVED accepts all, and FREE or any other mode wants free ones. The
     * trimmed, lowercased query must then occur in the title, description, owner name, category,
     * subject or level. For example, "  Algebra " matches a title "Intro to Algebra"; an empty
     * query matches everything left.
     */
    public final boolean matchesFilter(String query, JSONObject item) {
        if (item == null) return false;
        boolean tabMatch = "PAID".equals(feedMode) ? !isFree(item) : "FOLLOWING".equals(feedMode) ? followedCreatorIds.contains(item.optString("ownerUserId")) : "SAVED".equals(feedMode) ? true : isFree(item);
        if (!tabMatch) return false;
        String normalized = query == null ? "" : query.trim().toLowerCase(Locale.US);
        if (normalized.isEmpty()) return true;
        StringBuilder haystack = new StringBuilder();
        TextUtils2.appendPair(item, "title", haystack, " ", "description");
        haystack.append(" ");
        haystack.append(item.optString("ownerName"));
        haystack.append(" ");
        TextUtils2.appendPair(item, "category", haystack, " ", "subject");
        return haystack.append(" ").append(item.optString("level")).toString().toLowerCase(Locale.US).contains(normalized);
    }

    /**
     * Signed-out users get an empty token, so feed and stream requests still go out without a
     * wallet session.
     */
    public final String getSessionToken() { return isSignedIn() ? session.getString("walletSessionToken") : ""; }

    /**
     * Restyles all three tabs from feedMode. SAVED has no tab here, so in that mode all three look
     * inactive.
     */
    public final void updateTabStyles() { styleTabText(freeTab, "FREE".equals(feedMode)); styleTabText(paidTab, "PAID".equals(feedMode)); styleTabText(followingTab, "FOLLOWING".equals(feedMode)); }

    /**
     * Plays a local file when one exists. The saved record's localPath is preferred over the
     * item's own, and the file must exist and be non-empty. Otherwise the holder is refreshed to
     * fall back to its own loading path.
     */
    public final void bindLocalPlayback(EducationVideoHolder holder, JSONObject video) {
        JSONObject owned = Preconditions3.findSaved(this, video.optString("pageId"));
        String localPath = owned == null ? video.optString("localPath") : owned.optString("localPath");
        File file = TextUtils.isEmpty(localPath) ? null : new File(localPath);
        if (file != null && file.exists() && file.length() > 0L) {
            initPlayer();
            pendingPageId = "";
            holder.attachPlayer(player);
            player.setMediaItem(MediaEntry.fromUri(Uri.fromFile(file)));
            player.setRepeatMode(1);
            player.prepare();
            player.play();
            holder.hiddenView.setVisibility(View.GONE);
            return;
        }
        holder.refresh();
    }

    /**
     * Looks at offsets -1, 1, 2 and 3 around the given position, so index 5 covers pages 4, 6, 7
     * and 8 and skips out-of-range ones. Thumbnails and creator images are preloaded through Glide
     * for every neighbour. Stream URLs are resolved only for watchable pages that are not saved
     * locally and whose cache key is not already queued.
     */
    public final void prefetchNearby(int index) {
        MultiTypeAdapter adapter = feedAdapter;
        if (adapter == null || adapter.items.size() == 0) return;
        for (int offset = -1; offset <= 3; offset++) {
            if (offset == 0) continue;
            int position = index + offset;
            if (position < 0 || position >= feedAdapter.items.size()) continue;
            ArrayList items = feedAdapter.items;
            JSONObject video = position >= 0 && position < items.size() ? (JSONObject) items.get(position) : null;
            if (video == null) continue;
            String thumb = video.optString("thumbnailUrl"); if (!TextUtils.isEmpty(thumb)) Glide.with(this).load(thumb).preload();
            // Falls back from creatorImage to ownerImage and preloads the circle-cropped form,
            // which a later circleCrop load of the same URL can reuse.
            String creatorThumb = video.optString("creatorImage", ""); if (TextUtils.isEmpty(creatorThumb)) creatorThumb = video.optString("ownerImage", ""); if (!TextUtils.isEmpty(creatorThumb)) ((ImageRequest) Glide.with(this).load(creatorThumb).circleCrop()).preload();
            if (!hasAccess(video)) continue;
            String pageId = video.optString("pageId");
            if (TextUtils.isEmpty(pageId) || Preconditions3.findSaved(this, pageId) != null) continue;
            String cacheKey = buildCacheKey(pageId);
            if (queuedCacheKeys.add(cacheKey)) resolveStreamUrl(video, new PrefetchCallback(this, cacheKey));
        }
    }

    public final TextView createMetaText(String first, String second) {
        TextView view = createTextView(12, -2364674, TextUtils2.joinWith(first, "  \u2022  ", second), false);
        view.setPadding(dpToPx(2), dpToPx(7), dpToPx(2), 0);
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /**
     * Only acts when the page has a saved local record: it copies that record's localPath into the
     * feed item, marks it owned, and redraws the whole list. JSON errors are ignored, and the
     * redraw still happens.
     */
    public final void markOwnedLocally(JSONObject video) { JSONObject owned = Preconditions3.findSaved(this, video.optString("pageId")); if (owned == null) return; try { video.put("localPath", owned.optString("localPath")); video.put("owned", true); } catch (Exception ignored) {} feedAdapter.notifyDataSetChanged(); }

    /**
     * Skips while a fetch is outstanding. Without a token it sets the count to zero and hides the
     * badge instead of calling out. The callback is expected to clear unreadLoading.
     */
    public final void refreshUnreadCount() { if (unreadLoading) return; String token = session == null ? "" : session.getString("walletSessionToken"); if (TextUtils.isEmpty(token)) { unreadCount = 0; updateBadge(); return; } unreadLoading = true; CloudRequests.fetchNotifications(1, 0L, new EducationFeedCallback(this, 0), token, ""); }

    /**
     * Rebuilds savedItems from local storage, keeping only non-null entries that isVideoContent
     * recognises.
     */
    public final void loadSavedVideos() { savedItems.clear(); ArrayList saved = Preconditions3.listSaved(this); for (int i = 0; i < saved.size(); i++) { JSONObject item = (JSONObject) saved.get(i); if (item != null && isVideoContent(item)) savedItems.add(item); } }

    /**
     * showLoading true is a full refresh: it reshuffles, bypasses the 25-second throttle, and if a
     * load is already running only scrolls back to the top. A background call is throttled and,
     * once lastActivatedAtMs is known, asks only for newer items. Offline SAVED mode never reaches
     * the network and just re-reads local storage.
     */
    public final void refreshFeed(boolean showLoading) {
        if (showLoading) shuffleSeed = (System.currentTimeMillis() / (30L * 60L * 1000L)) ^ System.nanoTime();
        if ("SAVED".equals(feedMode) && !isNetworkUsable()) { loadSavedVideos(); applyFilter(); return; }
        long now = System.currentTimeMillis();
        if (!showLoading && now - lastRefreshMs < 25000L) return;
        if (feedLoading) { if (showLoading && feedList != null && feedAdapter != null && feedAdapter.items.size() > 0) feedList.smoothScrollToPosition(0); return; }
        feedLoading = true; lastRefreshMs = now; if (showLoading) loadingView.setVisibility(View.VISIBLE);
        String token = getSessionToken();
        ActivityResponseHandler callback = new ActivityResponseHandler(this, showLoading, 0);
        if (!showLoading && lastActivatedAtMs > 0L) {
            // Requests from one second before the last activation time, so lastActivatedAtMs
            // 50,000 asks for items after 49,000, and the boundary second is fetched again instead
            // of being skipped.
            long sinceMs = Math.max(0L, lastActivatedAtMs - 1000L);
            JSONObject request = CloudRequests.baseRequest(token);
            try { request.put("afterActivatedAtMs", Math.max(0L, sinceMs)); } catch (Exception e) { callback.onError("Could not refresh educational content."); return; }
            CloudRequests.callWithTimeouts("educationListContent", request, callback, 6000, 20000);
            return;
        }
        CloudRequests.callWithTimeouts("educationListContent", CloudRequests.baseRequest(token), callback, 6000, 20000);
    }

    /**
     * Rebuilds the adapter from the active source list. Non-saved results with two or more items
     * are interleaved by owner using shuffleSeed, so the same seed gives the same order. An empty
     * result hides the list and shows a message chosen by mode. Otherwise it looks for the first
     * item matching focusPageId and posts a VideoFeedUpdater 120 ms later with that index, or -1.
     */
    public final void applyFilter() {
        String query = searchInput == null ? "" : TextUtils2.textOf(searchInput).toLowerCase(Locale.US);
        ArrayList filtered = new ArrayList<>();
        // SAVED mode re-reads local storage on every filter pass, so the list reflects downloads
        // that finished since the last load.
        if ("SAVED".equals(feedMode)) loadSavedVideos();
        for (JSONObject item : "SAVED".equals(feedMode) ? savedItems : feedItems) if (matchesFilter(query, item)) filtered.add(item);
        if (!"SAVED".equals(feedMode) && filtered.size() > 1) filtered = ProfileCodec.interleaveByOwner(filtered, shuffleSeed);
        MultiTypeAdapter adapter = feedAdapter;
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(filtered);
        adapter.notifyDataSetChanged();
        boolean empty = filtered.isEmpty(); feedList.setVisibility(empty ? View.GONE : View.VISIBLE); emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            hideLoading();
            if ("SAVED".equals(feedMode)) emptyText.setText("No offline videos yet.");
            else if ("FOLLOWING".equals(feedMode) && !followingLoaded) emptyText.setText("Loading videos from creators you follow\u2026");
            else if ("FOLLOWING".equals(feedMode)) emptyText.setText("No videos from creators you follow yet.");
            else if ("PAID".equals(feedMode)) emptyText.setText("No paid videos match this view.");
            else emptyText.setText("No free videos match this view.");
        }
        if (!empty) {
            // -1 when there is no page to focus on
            int focusIndex = -1;
            if (!focusApplied && !focusPageId.isEmpty()) for (int index = 0; index < filtered.size(); index++) if (focusPageId.equals(((JSONObject) filtered.get(index)).optString("pageId"))) { focusIndex = index; break; }
            feedList.postDelayed(new VideoFeedUpdater(this, focusIndex, filtered, 0), 120L);
        }
    }

    /**
     * Opens sign-in with the video's pageId, or focusPageId when there is no video, so the feed
     * can return to it. PURCHASE is sent as BUY, which onCreate maps back. COMMENTS sends no
     * action but sets postAuthOpenComments, and that check uses the raw argument, so only the
     * exact upper-case string sets it.
     */
    public final void openSignIn(String action, JSONObject video) {
        Intent intent = new Intent(this, SignInActivity.class); intent.putExtra("postAuthDestination", "EDUCATION_VIDEO");
        String id = video == null ? focusPageId : video.optString("pageId"); if (!TextUtils.isEmpty(id)) intent.putExtra("postAuthId", id);
        String target = action.trim().toUpperCase(Locale.US);
        if ("PURCHASE".equals(target)) target = "BUY";
        else if ("COMMENTS".equals(target)) target = "";
        if (!TextUtils.isEmpty(target)) intent.putExtra("postAuthAction", target);
        if ("COMMENTS".equals(action)) intent.putExtra("postAuthOpenComments", true);
        startActivity(intent);
    }

    /**
     * Finds a playable URL in this order: a URL carried in the item with more than a minute left,
     * or with no expiry (given streamExpiresInSeconds, default 1200, so now + 1,200,000 ms); then
     * the in-memory cache under the same one-minute margin; then an in-flight request for the
     * page; and finally a new direct-access request. A null video returns without calling the
     * callback.
     */
    public final void resolveStreamUrl(JSONObject video, StreamCallback callback) {
        if (video == null) return;
        String pageId = video.optString("pageId");
        if (TextUtils.isEmpty(pageId)) { callback.onUnavailable(); return; }
        String cachedUrl = video.optString("streamUrl");
        long cachedExpiry = video.optLong("streamExpiresAtMs", 0L);
        // A stream URL shipped with the item is used while it has more than a minute left
        if (!TextUtils.isEmpty(cachedUrl) && (cachedExpiry <= 0L || cachedExpiry > System.currentTimeMillis() + 60000L)) {
            Uri uri = Uri.parse(cachedUrl);
            streamUrls.put(pageId, uri);
            if (cachedExpiry <= 0L) cachedExpiry = Math.max(120L, video.optLong("streamExpiresInSeconds", 1200L)) * 1000L + System.currentTimeMillis();
            streamExpiries.put(pageId, cachedExpiry);
            callback.onReady(uri);
            return;
        }
        // An embedded URL that failed the freshness check is removed from the item, so later calls
        // go straight to the cache and network paths.
        if (!TextUtils.isEmpty(cachedUrl) && cachedExpiry > 0L) { video.remove("streamUrl"); video.remove("streamExpiresAtMs"); }
        Uri cached = streamUrls.get(pageId);
        long expiresAt = streamExpiries.containsKey(pageId) ? streamExpiries.get(pageId) : 0L;
        if (cached != null && expiresAt > System.currentTimeMillis() + 60000L) { callback.onReady(cached); return; }
        if (cached != null) { streamUrls.remove(pageId); streamExpiries.remove(pageId); }
        // Callers waiting on the same page share one request
        List<StreamCallback> waiters = pendingStreamCallbacks.get(pageId);
        if (waiters != null) { waiters.add(callback); return; }
        // The waiter list is registered before the request starts, so callers arriving while it
        // runs join it instead of sending their own.
        ArrayList<StreamCallback> newWaiters = new ArrayList<>(); newWaiters.add(callback); pendingStreamCallbacks.put(pageId, newWaiters);
        ActionCallback direct = new ActionCallback(this, video, pageId, 2);
        String token = getSessionToken();
        if (hasAccess(video)) { JSONObject payload = CloudRequests.baseRequest(token); try { payload.put("pageId", pageId); } catch (Exception e) { direct.onError("Could not prepare video playback."); return; } CloudRequests.callWithTimeouts("educationVideoDirectAccess", payload, direct, 6000, 20000); return; }
        // Without access, cacheStream with a null URI makes every waiter for the page, including
        // this one, receive onUnavailable.
        cacheStream(pageId, null, 0L);
    }

    /**
     * The stroke is applied only when strokeDp is positive, and it is converted to pixels while
     * the radius is taken as pixels already.
     */
    public final GradientDrawable createRoundedBackground(int color, int radius, int strokeColor, int strokeDp) { GradientDrawable drawable = DrawableUtils.solidColor(color); drawable.setCornerRadius(radius); if (strokeDp > 0) drawable.setStroke(dpToPx(strokeDp), strokeColor); return drawable; }

    /**
     * Reads the intent first, because the chosen feedMode decides the tab styling and the first
     * load. Precedence runs offlineOnly, then educationVideoPendingMode, then a forced switch to
     * SAVED when offline and saved videos exist. Next the view tree is built and z-ordered. Then
     * resumeAction is acted on for signed-in users, and loadFeed runs last.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        // Keep the screen on and block screenshots
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SECURE);
        session = new SessionStore2(getApplicationContext(), 0);
        if (getIntent().getBooleanExtra("offlineOnly", false)) feedMode = "SAVED";
        focusPageId = trimOrEmpty(getIntent().getStringExtra("focusPageId"));
        // referenceId is used only when focusPageId is absent or blank.
        if (focusPageId.isEmpty()) focusPageId = trimOrEmpty(getIntent().getStringExtra("referenceId"));
        openCommentsRequested = getIntent().getBooleanExtra("openComments", false);
        resumeAction = trimOrEmpty(trimOrEmpty(getIntent().getStringExtra("resumeAction")));
        resumeAction = resumeAction.toUpperCase(Locale.US);
        if ("BUY".equals(resumeAction)) resumeAction = "PURCHASE";
        initialFocusPageId = focusPageId;
        String pendingMode = trimOrEmpty(getIntent().getStringExtra("educationVideoPendingMode")).toUpperCase(Locale.US);
        // OFFLINE is accepted as a synonym and stored as SAVED, and any other value leaves the
        // current mode.
        if ("FREE".equals(pendingMode) || "PAID".equals(pendingMode) || "FOLLOWING".equals(pendingMode) || "SAVED".equals(pendingMode) || "OFFLINE".equals(pendingMode))
            feedMode = "OFFLINE".equals(pendingMode) ? "SAVED" : pendingMode;
        // Applied last, so being offline with saved videos wins over whatever mode the intent
        // asked for.
        if (!isNetworkUsable() && !Preconditions3.listSaved(this).isEmpty()) feedMode = "SAVED";
        loadingSizePx = dpToPx(78);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.main);
        root.setBackgroundColor(Color.BLACK);
        bottomContainer = new FrameLayout(this);
        bottomContainer.setBackgroundColor(Color.TRANSPARENT);
        seekBar = new SeekBar(this);
        // The shared seek bar works on a 0 to 1000 scale and starts hidden.
        // SeekBarPlaybackListener turns drags into player seeks, and resetPlayer hides it again.
        seekBar.setMax(1000);
        seekBar.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x66FFFFFF));
        seekBar.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 0));
        feedList = new RecyclerView(this, null);
        LinearLayoutManager lm = new LinearLayoutManager(1);
        lm.C = 3;
        feedList.setLayoutManager(lm);
        feedList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps up to four off-screen pages bound, so swiping back a page or two can reuse a
        // holder without rebinding.
        feedList.setItemViewCacheSize(4);
        feedList.setHasFixedSize(true);
        feedAdapter = new MultiTypeAdapter(this);
        feedList.setAdapter(feedAdapter);
        // The pager snap helper makes each fling settle on one full page. Every findSnapView
        // lookup in this class depends on it being attached.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(feedList);
        feedList.addOnScrollListener(new ScrollListener(this, 0));
        root.addView(feedList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        topBar.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout feedTabs = new LinearLayout(this);
        feedTabs.setOrientation(LinearLayout.HORIZONTAL);
        feedTabs.setGravity(Gravity.CENTER);
        feedTabs.setBackgroundColor(Color.TRANSPARENT);
        feedTabs.setVisibility(View.VISIBLE);
        freeTab = createTabView("Free", "FREE");
        paidTab = createTabView("Paid", "PAID");
        followingTab = createTabView("Following", "FOLLOWING");
        feedTabs.addView(freeTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
        feedTabs.addView(paidTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
        feedTabs.addView(followingTab, new LinearLayout.LayoutParams(0, dpToPx(44), 1.0F));
        topBar.addView(feedTabs, new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F));
        updateTabStyles();
        FrameLayout bellButton = new FrameLayout(this);
        bellButton.setClickable(true); bellButton.setFocusable(true); bellButton.setContentDescription("Notifications");
        ImageView bellIcon = new ImageView(this);
        bellIcon.setImageResource(R.drawable.ic_notifications); bellIcon.setColorFilter(Color.WHITE); bellIcon.setContentDescription("Notifications");
        bellButton.addView(bellIcon, new FrameLayout.LayoutParams(dpToPx(29), dpToPx(29), Gravity.CENTER));
        // Hidden and empty until updateBadge finds a positive unread count.
        badgeView = createTextView(8, Color.WHITE, "", true); badgeView.setGravity(Gravity.CENTER); badgeView.setMinWidth(dpToPx(18)); badgeView.setPadding(dpToPx(3), 0, dpToPx(3), 0); badgeView.setBackground(createRoundedBackground(0xFFFF334e, dpToPx(10), Color.WHITE, 1)); badgeView.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(18), Gravity.END | Gravity.TOP); badgeLp.topMargin = dpToPx(2); badgeLp.rightMargin = dpToPx(1);
        bellButton.addView(badgeView, badgeLp);
        bellButton.setOnClickListener(new FeedClickListener(this, 4));
        topBar.addView(bellButton, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));
        ImageButton searchButton = new ImageButton(this); searchButton.setImageResource(R.drawable.ic_search_bold); searchButton.setColorFilter(Color.WHITE); searchButton.setBackgroundColor(Color.TRANSPARENT); searchButton.setPadding(0, 0, 0, 0);
        searchButton.setContentDescription("Search videos");
        topBar.addView(searchButton, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));
        loadingView = new LoadingIndicator(this);
        loadingView.setVisibility(View.GONE);
        FrameLayout.LayoutParams loadingLp = new FrameLayout.LayoutParams(dpToPx(78), dpToPx(78), Gravity.CENTER);
        root.addView(loadingView, loadingLp);
        FrameLayout.LayoutParams topBarLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(52), Gravity.TOP);
        root.addView(topBar, topBarLp);
        searchBar = new LinearLayout(this); searchBar.setGravity(Gravity.CENTER_VERTICAL); searchBar.setPadding(dpToPx(54), 0, dpToPx(54), 0); searchBar.setBackgroundColor(Color.TRANSPARENT); searchBar.setVisibility(View.GONE);
        searchInput = new EditText(this); searchInput.setSingleLine(true); searchInput.setTextColor(Color.WHITE); searchInput.setHintTextColor(-3418655); searchInput.setHint("Search videos, creators or descriptions"); searchInput.setBackground(createRoundedBackground(-586082265, dpToPx(22), 1719417581, 1)); searchInput.setPadding(dpToPx(16), 0, dpToPx(14), 0); searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, dpToPx(46), 1.0F));
        Button closeSearch = new Button(this); closeSearch.setText("\u2715"); closeSearch.setTextColor(Color.WHITE); closeSearch.setAllCaps(false); closeSearch.setTextSize(15.0F); closeSearch.setPadding(0, 0, 0, 0); closeSearch.setBackgroundColor(Color.TRANSPARENT); LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(dpToPx(48), dpToPx(46)); closeLp.setMargins(dpToPx(8), 0, 0, 0); searchBar.addView(closeSearch, closeLp);
        FrameLayout.LayoutParams searchLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(52), Gravity.TOP); searchLp.topMargin = dpToPx(56);
        root.addView(searchBar, searchLp);
        bottomNav = new LinearLayout(this); bottomNav.setOrientation(LinearLayout.HORIZONTAL); bottomNav.setGravity(Gravity.CENTER); bottomNav.setBackground(createRoundedBackground(-301660405, 0, 0, 0));
        bottomNav.addView(createNavItem("\u2302", "Videos", true, new FeedClickListener(this, 6)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        bottomNav.addView(createNavItem("\u25a3", "Marketplace", false, new FeedClickListener(this, 7)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        bottomNav.addView(createNavItem("+", "Add Video", false, new FeedClickListener(this, 1)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        bottomNav.addView(createNavItem("\ud83c\udf93", "Educational", true, new FeedClickListener(this, 2)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        bottomNav.addView(createNavItem("", "Account", false, new FeedClickListener(this, 3)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        bottomNav.setPadding(dpToPx(6), dpToPx(18), dpToPx(6), dpToPx(4));
        FrameLayout.LayoutParams navLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(74), Gravity.BOTTOM);
        bottomContainer.removeAllViews(); bottomContainer.addView(bottomNav, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); bottomContainer.addView(seekBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(18), Gravity.TOP));
        root.addView(bottomContainer, navLp);
        emptyText = createTextView(15, Color.WHITE, "Loading videos\u2026", true); emptyText.setGravity(Gravity.CENTER); emptyText.setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24)); emptyText.setVisibility(View.GONE); root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        searchButton.setOnClickListener(new FeedClickListener(this, 0));
        closeSearch.setOnClickListener(new FeedClickListener(this, 5));
        searchInput.addTextChangedListener(new TextWatcherHost(this, 4));
        // The insets listener receives the top bar, search bar and bottom bar layout params so it
        // can move them clear of the system bars.
        InsetsListener insetsListener = new FeedInsetsListener(this, topBarLp, searchLp, navLp, topBar, 0);
        WeakHashMap animators = ViewAnimatorCache.animators;
        ViewCompatHelper.setInsetsListener(root, insetsListener);
        setContentView(root);
        // Each bringToFront moves a view above the ones before it, so the overlays end above the
        // feed and emptyText, and loadingView ends on top of everything.
        topBar.bringToFront(); searchBar.bringToFront(); bottomContainer.bringToFront(); loadingView.bringToFront();
        // A post-sign-in action runs only once and only for a signed-in user. Most actions open
        // another screen, while FOLLOWING just switches the tab before loadFeed runs.
        if (isSignedIn() && !autoNavigated && !TextUtils.isEmpty(resumeAction)) {
            if ("ACCOUNT".equals(resumeAction)) { autoNavigated = true; Intent m = new Intent(this, MainActivity.class); m.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); startActivity(m); }
            else if ("MARKETPLACE".equals(resumeAction)) { autoNavigated = true; startActivity(new Intent(this, MarketplaceHubActivity.class)); }
            else if ("ADD_VIDEO".equals(resumeAction)) { autoNavigated = true; startActivity(new Intent(this, EducationalSellPdfActivity.class)); }
            else if ("EDUCATIONAL".equals(resumeAction)) { autoNavigated = true; startActivity(new Intent(this, EducationalCenterActivity.class)); }
            else if ("NOTIFICATIONS".equals(resumeAction)) { autoNavigated = true; startActivity(new Intent(this, NotificationActivity.class)); }
            else if ("FOLLOWING".equals(resumeAction)) { feedMode = "FOLLOWING"; autoNavigated = true; }
        }
        // Runs after every view exists, because loadFeed and the filter it triggers touch
        // loadingView, feedList and emptyText directly.
        loadFeed();
    }

    /**
     * Drops every pending runnable on mainHandler, including deferred binds and polls, before
     * releasing the player. The holder is detached first so its view no longer refers to a
     * released player.
     */
    @Override public final void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (currentHolder != null) currentHolder.detachPlayer();
        if (player != null) { player.release(); player = null; }
        ioExecutor.shutdownNow();
        unreadPollScheduled = false; mainHandler.removeCallbacks(unreadRefreshTask);
        feedPollScheduled = false; mainHandler.removeCallbacks(feedRefreshTask);
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls see the new extras, and a full refresh reshuffles and
     * reloads the feed.
     */
    @Override public final void onNewIntent(Intent intent) { super.onNewIntent(intent); setIntent(intent); refreshFeed(true); }

    /**
     * Stops both polls and the playback task, notes whether video was playing, and pauses it, so
     * nothing updates the screen while it is hidden.
     */
    @Override public final void onPause() { unreadPollScheduled = false; mainHandler.removeCallbacks(unreadRefreshTask); feedPollScheduled = false; mainHandler.removeCallbacks(feedRefreshTask); mainHandler.removeCallbacks(playbackTask); wasPlayingOnPause = player != null && player.isInPlayingState(); if (player != null) player.pause(); super.onPause(); }

    /**
     * Playback resumes only if it was running at pause time and the current holder is still
     * active. The unread poll fetches at once and then again a minute later. The feed poll is
     * skipped in offline SAVED mode, since it could not reach the network.
     */
    @Override public final void onResume() {
        super.onResume();
        if (wasPlayingOnPause && player != null && currentHolder != null && currentHolder.isActive()) { player.play(); mainHandler.removeCallbacks(playbackTask); mainHandler.post(playbackTask); }
        wasPlayingOnPause = false;
        if (refreshPending) { refreshPending = false; refreshFeed(true); }
        if (!unreadPollScheduled) { unreadPollScheduled = true; mainHandler.removeCallbacks(unreadRefreshTask); refreshUnreadCount(); mainHandler.postDelayed(unreadRefreshTask, 60000L); }
        if ("SAVED".equals(feedMode) && !isNetworkUsable()) return;
        feedPollScheduled = true; mainHandler.removeCallbacks(feedRefreshTask); mainHandler.postDelayed(feedRefreshTask, 60000L);
    }

    /**
     * Returns false after opening sign-in when signed out. When signed in it runs protectedAction
     * if one was given and returns true, so callers passing null carry on themselves only on true.
     */
    public final boolean requireSignIn(String action, JSONObject pending, Runnable protectedAction) { if (!isSignedIn()) { openSignIn(action, pending); return false; } if (protectedAction != null) protectedAction.run(); return true; }

    /**
     * Needs a non-empty share link, otherwise it shows a toast. A share is reported to the server
     * only when a wallet token exists, while the share sheet opens regardless. The shared text is
     * the title, or "Video" if it has none, built by TextUtils2.appendOrDefault, followed by the
     * link.
     */
    public final void shareVideo(JSONObject video) {
        String link = RecipientLookup.buildShareLink("education", video == null ? "" : video.optString("publicUrl"), video);
        if (TextUtils.isEmpty(link)) { Toast.makeText(this, "Checkout link is not available yet.", Toast.LENGTH_SHORT).show(); return; }
        String token = session.getString("walletSessionToken"); if (!TextUtils.isEmpty(token)) CloudRequests.trackShare(token, video.optString("pageId"), new ResponseDispatcher(5, this, video));
        Intent intent = new Intent(Intent.ACTION_SEND); intent.setType("text/plain");
        StringBuilder text = new StringBuilder();
        TextUtils2.appendOrDefault(video, "title", "Video", text, "\n");
        intent.putExtra(Intent.EXTRA_TEXT, text.append(link).toString());
        startActivity(Intent.createChooser(intent, "Share video"));
    }

    /**
     * Needs a bound video with an ownerUserId and a signed-in user, and otherwise opens sign-in
     * with a FOLLOW action. It requests the opposite of the holder's current following state and
     * disables the follow button until FollowToggleCallback handles the reply.
     */
    public final void toggleFollow(EducationVideoHolder holder) {
        JSONObject owner = holder.videoJson; if (owner == null) return; String creatorId = owner.optString("ownerUserId"); if (TextUtils.isEmpty(creatorId)) return; String token = session.getString("walletSessionToken"); if (!isSignedIn()) { openSignIn("FOLLOW", holder.videoJson); return; }
        boolean follow = !holder.following; holder.followButton.setEnabled(false);
        FollowToggleCallback callback = new FollowToggleCallback(this, holder, follow, creatorId, 1);
        JSONObject payload = CloudRequests.authorizedRequest(token, callback); if (payload == null) return; try { payload.put("creatorUserId", creatorId); payload.put("follow", follow); } catch (Exception e) { callback.onError("Could not update educator follow."); return; } CloudRequests.call("educationFollowCreator", payload, callback);
    }

    /**
     * Sends a like toggle for the holder's page after the sign-in gate. The server decides the new
     * state, and ReactionCallback receives the reply and the holder.
     */
    public final void toggleLike(EducationVideoHolder holder) {
        JSONObject video = holder.videoJson; if (video == null || !requireSignIn("LIKE", video, null)) return; String token = session.getString("walletSessionToken"); String pageId = holder.getPageId();
        ReactionCallback callback = new ReactionCallback(this, holder, 1);
        JSONObject payload = CloudRequests.authorizedRequest(token, callback); if (payload == null) return; try { payload.put("pageId", pageId); } catch (Exception e) { callback.onError("Could not react to this video."); return; } CloudRequests.call("educationVideoToggleReaction", payload, callback);
    }

    /**
     * The size is applied in scaled pixels through setTextSize, and bold is the only style option.
     */
    public final TextView createTextView(int size, int color, String value, boolean bold) { TextView view = new TextView(this); view.setText(value); view.setTextSize(size); view.setTextColor(color); if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD); return view; }

    /**
     * A zero or negative count hides the badge, and counts above 99 show "99+", so 150 displays as
     * "99+".
     */
    public final void updateBadge() { if (badgeView == null) return; if (unreadCount <= 0) { badgeView.setText(""); badgeView.setVisibility(View.GONE); } else { badgeView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount)); badgeView.setVisibility(View.VISIBLE); } }

    /**
     * The Account item uses an image icon; every other item uses its text glyph. Add Video gets a
     * larger glyph on a rounded, outlined background. Active items get white, bold labels, and
     * every item forwards taps to the given listener.
     */
    public final LinearLayout createNavItem(String iconText, String label, boolean active, View.OnClickListener clicked) { LinearLayout item = new LinearLayout(this); item.setOrientation(LinearLayout.VERTICAL); item.setGravity(Gravity.CENTER); item.setClickable(true); item.setFocusable(true); item.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2)); if ("Account".equals(label)) { ImageView accountIcon = new ImageView(this); accountIcon.setImageResource(R.drawable.ic_person); accountIcon.setColorFilter(active ? Color.WHITE : -3418655); accountIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE); item.addView(accountIcon, new LinearLayout.LayoutParams(dpToPx(29), dpToPx(29))); } else { TextView icon = createTextView("Add Video".equals(label) ? 24 : 21, active ? Color.WHITE : -3418655, iconText, true); icon.setGravity(Gravity.CENTER); if ("Add Video".equals(label)) { icon.setBackground(createRoundedBackground(-15656921, dpToPx(16), Color.WHITE, 1)); icon.setTextColor(-460036); icon.setGravity(Gravity.CENTER); icon.setPadding(dpToPx(9), dpToPx(2), dpToPx(9), dpToPx(2)); } item.addView(icon); } TextView labelView = createTextView(10, active ? Color.WHITE : -3418655, label, active); labelView.setGravity(Gravity.CENTER); item.addView(labelView); item.setOnClickListener(clicked); return item; }
}
