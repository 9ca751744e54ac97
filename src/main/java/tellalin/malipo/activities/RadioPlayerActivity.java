/*
 * Plays a synchronized internet radio station page. The screen is built in code, a session is
 * requested from the API, and a session payload rebuilds the main playlist player at the track and
 * offset the server gives. Station JSON fills the title, owner, pricing and mixer fields, and
 * starts or stops one extra stream player each for the host and co-host microphones. applyVolumes
 * mixes these players and lowers the music while a live, unmuted mic is audible, and
 * prefetchNextTracks warms the cache for the tracks that follow. The public fields are the shared
 * state, and helper objects such as the click listeners and refresh runnables are built with a
 * reference to this activity. onCreate must create every view before openSession, since
 * applySessionPayload writes to them without null checks.
 */
package tellalin.malipo.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.AdManager;
import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.AudioCache;
import unnamed.BaseActivity;
import unnamed.BufferAllocator;
import unnamed.BufferLoadControl;
import unnamed.ChunkedEncoder;
import unnamed.ClippingBuilder;
import unnamed.ClippingSpec;
import unnamed.CompositeCallbacks;
import unnamed.CopyPaymentIdListener;
import unnamed.DataFactory;
import unnamed.DataSourceFactory;
import unnamed.DialogShowListener2;
import unnamed.DrawableUtils;
import unnamed.DrmConfig;
import unnamed.DrmFactory;
import unnamed.FixedList;
import unnamed.HdmiConfig;
import unnamed.ImageRequest;
import unnamed.JsonApiCallback;
import unnamed.LoadControlProvider;
import unnamed.MediaItemDefaults;
import unnamed.MediaItemEntry;
import unnamed.MediaPlayerWrapper;
import unnamed.MediaSourceSpec;
import unnamed.MicPlayerListener;
import unnamed.NameUtil;
import unnamed.PlaybackHelper;
import unnamed.PlayerBuilder;
import unnamed.PlayerKey;
import unnamed.PlayerListener;
import unnamed.PlayerPrefs2;
import unnamed.Preconditions2;
import unnamed.PrefetchCallback;
import unnamed.PrefetchTask;
import unnamed.PreviewCountdownTask;
import unnamed.RadioCache;
import unnamed.RadioClickListener;
import unnamed.RadioPlayerHolder;
import unnamed.RadioTrackItem;
import unnamed.ResponseCallback;
import unnamed.StreamResponseCallback;
import unnamed.ThemeHelper;
import unnamed.ViewRegistry;
import unnamed.VolumeUpdateListener;
import unnamed.WindowInsetsHelper;

public class RadioPlayerActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    public ValueAnimator volumeAnimator;
    public ObjectAnimator pulseAnimator;
    /**
     * Bound to the main looper, so everything posted here, such as the refreshers and the preview
     * countdown, runs on the UI thread, and onDestroy can clear it all in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerPrefs2 preferences;

    /**
     * Required page identifier from the launching intent. It keys the stored viewer id, the
     * default track cache keys and every API request below.
     */
    public String pageId = "";
    /**
     * Random per-page id kept in shared preferences, so one device reports the same viewer for a
     * page across launches.
     */
    public String viewerId = "";
    /**
     * Access mode taken from the station object. Unless the session mode overrides it, only "PAID"
     * shows the pay button.
     */
    public String accessMode = "FREE";
    public String publicUrl = "";
    public String paymentId = "";
    public String paymentToken = "";
    public String sessionToken = "";
    /**
     * Mode granted to this viewer by the latest session payload, defaulting to "FREE" when the
     * field is absent. "PAID" and "PREVIEW" change the status line and pay button after the
     * station's own setting has been applied.
     */
    public String mode = "FREE";
    public long playlistVersion = 0L;
    /**
     * Keeps the last non-empty manifest URL, since a station update with an empty manifestUrl
     * leaves it unchanged.
     */
    public String hostManifestUrl = "";
    public String coHostManifestUrl = "";
    public String coHostName = "";
    public String ownerUserId = "";
    public String ownerName = "";

    /**
     * Price and minimum donation come from the station object, and price appears in the pay
     * dialog's title.
     */
    public long price = 0L;
    public long minimumDonation = 500L;
    public boolean commentsEnabled = true;
    public boolean loopPlaylist = true;
    public boolean active = true;
    public boolean paused = false;
    public boolean hostLive = false;
    public boolean coHostLive = false;
    public boolean hostMuted = false;
    public boolean coHostMuted = false;
    /**
     * Mixer settings, each clamped by applyStation: the three volumes and duckPercent to 0..100,
     * and fadeMs to 0..8000.
     */
    public boolean autoDuck = true;
    public int musicVolume = 100;
    public int hostMicVolume = 100;
    public int coHostMicVolume = 80;
    public int duckPercent = 28;
    public int fadeMs = 1200;
    /** Seconds that one pass of the notice line's scroll takes. */
    public int pulseSeconds = 8;

    /**
     * Index-aligned with the media items given to playerMain, because applySessionPayload adds one
     * entry to both lists for each non-null track object. tracks.get(startIndex) relies on this.
     */
    public final ArrayList<RadioTrackItem> playlist = new ArrayList<>();
    /**
     * Cache keys already handed to prefetching in this activity. Nothing in this class removes
     * entries, so on every later pass such a key counts as done at once.
     */
    public final HashSet<String> preparedKeys = new HashSet<>();

    public String pendingMessage = "";
    public int maxPrefetch = 8;

    /**
     * Playlist player, rebuilt on every session payload. hostPlayer and coHostPlayer each play one
     * live mic stream and are created by applyStation when that speaker is live and a session
     * token is set.
     */
    public MediaPlayerWrapper playerMain;
    public MediaPlayerWrapper hostPlayer;
    public MediaPlayerWrapper coHostPlayer;

    /**
     * Pending preview-expiry task, kept so that a newer payload can remove the older one before
     * scheduling its own.
     */
    public PreviewCountdownTask previewCountdown;

    public String layoutDirection = "LTR";

    public ImageView coverView;
    public ImageView ownerAvatar;
    public TextView titleView;
    public TextView ownerNameView;
    public TextView trackTitleView;
    public TextView trackArtistView;
    public TextView statusView;
    public TextView statsView;
    public TextView descriptionView;
    public TextView bufferStatusView;
    public TextView noticeView;
    public TextView emergencyView;
    public TextView hostBadge;
    public ProgressBar progressBar;
    public Button playButton;
    public Button muteButton;
    public Button chatButton;
    public Button giftButton;
    public Button payButton;
    public Button shareButton;

    /**
     * The three refresh tasks are the same type, built with the integers 0, 1 and 2, and onResume
     * reposts them to the handler.
     */
    public final RadioPlayerHolder commentsRefresher = new RadioPlayerHolder(this, 0);

    public final RadioPlayerHolder sessionRefresher = new RadioPlayerHolder(this, 1);

    public final RadioPlayerHolder paymentChecker = new RadioPlayerHolder(this, 2);

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Applies a session response. The session token is kept when the response omits it, while mode
     * falls back to "FREE". It touches views and players directly, so it has to run on the UI
     * thread.
     */
    public static void applySessionPayload(RadioPlayerActivity activity, JSONObject result) {
        final Handler main = activity.handler;
        final ArrayList<RadioTrackItem> tracks = activity.playlist;
        activity.sessionToken = result.optString("sessionToken", activity.sessionToken);
        activity.mode = result.optString("mode", "FREE");
        JSONObject station = result.optJSONObject("station");
        // applyStation runs before the old player is released, so its animated applyVolumes acts
        // on the previous playerMain. The applyVolumes(false) call further down cancels that fade
        // and sets the new player's level directly.
        activity.applyStation(station);
        // playlistVersion keeps its old value when the station or its field is missing.
        if (station != null) activity.playlistVersion = station.optLong("playlistVersion", activity.playlistVersion);
        // The old track list is dropped even when the response turns out to hold no playable
        // tracks.
        tracks.clear();
        JSONArray array = result.optJSONArray("tracks");
        ArrayList<MediaItemEntry> mediaItems = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) continue;
                String trackId = object.optString("trackId");
                String title = object.optString("title", "Track");
                String artist = object.optString("artist");
                String url = object.optString("url");
                // Without a cacheKey, the key is built from the page and track ids. For example,
                // pageId "p1" and trackId "t9" give "radio:p1:t9", so the same track on one page
                // maps to one cache entry.
                String cacheKey = object.optString("cacheKey", "radio:" + activity.pageId + ":" + object.optString("trackId"));
                object.optLong("durationMs");
                tracks.add(new RadioTrackItem(trackId, title, artist, url, cacheKey));
                ClippingBuilder clipping = new ClippingBuilder(0);
                new PlaybackHelper();
                List subtitles = Collections.EMPTY_LIST;
                FixedList emptyEntries = FixedList.EMPTY;
                DrmConfig liveConfig = new DrmConfig();
                ChunkedEncoder requestMetadata = ChunkedEncoder.DEFAULT;
                Uri uri = url == null ? null : Uri.parse(url);
                // the last argument marks an unset time
                MediaSourceSpec source = uri != null
                        ? new MediaSourceSpec(uri, null, null, subtitles, cacheKey, emptyEntries, -9223372036854775807L)
                        : null;
                mediaItems.add(new MediaItemEntry(trackId, new ClippingSpec(clipping), source, new DrmFactory(liveConfig),
                        MediaItemDefaults.EMPTY, requestMetadata));
            }
        }
        // With no usable tracks it stops here, before playerMain is released, so the previous
        // player carries on and only the status line changes.
        if (mediaItems.isEmpty()) {
            activity.statusView.setText("Station playlist is unavailable");
            return;
        }
        // Clamps the server index into the list. For example, currentIndex 7 with 5 items gives
        // min(7, 4) = 4, and -3 gives 0. A negative offset likewise becomes 0.
        int startIndex = Math.max(0, Math.min(result.optInt("currentIndex", 0), mediaItems.size() - 1));
        long offsetMs = Math.max(0L, result.optLong("currentOffsetMs", 0L));
        activity.loopPlaylist = result.optBoolean("loop", true);
        // The previous playlist player is released before a new one is built, so two playlists
        // never play at once.
        if (activity.playerMain != null) activity.playerMain.release();
        HashMap targetBytes = new HashMap<>();
        targetBytes.put(PlayerKey.UNSET.id, 144179200);
        // buffer durations must not be below the values they depend on
        BufferLoadControl.assertAtLeast("bufferForPlaybackMs", 1800, 0, "0");
        BufferLoadControl.assertAtLeast("bufferForPlaybackAfterRebufferMs", 3500, 0, "0");
        BufferLoadControl.assertAtLeast("minBufferMs", 30000, 1800, "bufferForPlaybackMs");
        BufferLoadControl.assertAtLeast("minBufferMs", 30000, 3500, "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.assertAtLeast("maxBufferMs", 180000, 30000, "minBufferMs");
        BufferAllocator allocator = new BufferAllocator();
        // Each buffer duration checked just above appears twice in this argument list.
        BufferLoadControl loadControl = new BufferLoadControl(allocator, 30000, 30000, 180000, 180000, 1800, 1800, 3500,
                3500, false, targetBytes);
        // Playback data is read through a factory from RadioCache, the same class whose key set
        // and executor prefetchNextTracks uses.
        DataFactory dataFactory = RadioCache.createDataFactory(activity);
        DataSourceFactory sourceFactory = new DataSourceFactory(dataFactory);
        PlayerBuilder builder = new PlayerBuilder(activity);
        builder.setMediaSourceFactory(sourceFactory);
        // Checks that the builder is still unbuilt before its load control supplier is replaced.
        Preconditions2.checkState(!builder.built);
        builder.loadControlSupplier = new LoadControlProvider(loadControl, 1);
        activity.playerMain = builder.build();
        activity.playerMain.setAudioAttributes(new HdmiConfig(2), false);
        // 2 repeats the whole playlist, 0 turns repeating off
        activity.playerMain.setRepeatMode(activity.loopPlaylist ? 2 : 0);
        MediaPlayerWrapper player = activity.playerMain;
        player.verifyThread();
        ArrayList sources = player.createMediaSources(mediaItems);
        player.verifyThread();
        // The media items become sources and are installed starting at startIndex and offsetMs, so
        // playback joins at the server's position rather than at the first track.
        player.setMediaSourcesInternal(sources, startIndex, offsetMs, false);
        // The listener is added before prepare() and play(), so it is registered for the events
        // they start.
        activity.playerMain.listeners.add(new PlayerListener(activity.playerMain));
        activity.playerMain.prepare();
        activity.playerMain.play();
        // tracks.get(startIndex) is in range because tracks and mediaItems have the same size and
        // startIndex was clamped to it.
        activity.updateNowPlaying(tracks.get(startIndex).trackId);
        // Prefetching starts from the starting index, so the tracks right after it are warmed
        // first.
        activity.prefetchNextTracks(startIndex);
        activity.applyVolumes(false);
        // Mode overrides the pay button visibility that applyStation just set. Paid viewers never
        // see it, preview viewers always do, and any other mode falls back to the station's access
        // mode.
        if ("PAID".equals(activity.mode)) {
            activity.payButton.setVisibility(View.GONE);
            activity.statusView.setText("✓ PAID ACCESS • synchronized 24/7");
        } else if ("PREVIEW".equals(activity.mode)) {
            activity.payButton.setVisibility(View.VISIBLE);
            int remaining = result.optInt("previewRemainingSeconds", 0);
            // Remaining seconds round up to whole minutes with a floor of one. For example, 61 s
            // gives (61 + 59) / 60 = 2, and 0 s gives 59 / 60 = 0, which is shown as 1.
            DrawableUtils.appendAndSetText(
                    new StringBuilder("FREE LISTENING • ").append(Math.max(1, (remaining + 59) / 60)),
                    " min remaining", activity.statusView);
            // Removing the earlier countdown first means only the newest payload's deadline can
            // fire. The new one fires after max(1, remaining) seconds, so 0 remaining still waits
            // 1000 ms.
            if (activity.previewCountdown != null) {
                main.removeCallbacks(activity.previewCountdown);
            }
            activity.previewCountdown = new PreviewCountdownTask(activity, 0);
            main.postDelayed(activity.previewCountdown, Math.max(1, remaining) * 1000L);
        } else {
            activity.payButton.setVisibility("PAID".equals(activity.accessMode) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Computes the music level from the mixer state and applies it, along with each mic player's
     * own level. A mic counts as talking only when its speaker is live, unmuted and above zero
     * volume. With autoDuck the music is capped at duckPercent: music 100, duck 28 and a live host
     * give min(1.0, 0.28) = 0.28. Music at 20 stays at 0.20, because ducking never raises the
     * level.
     */
    public final void applyVolumes(boolean animate) {
        boolean talking = (hostLive && !hostMuted && hostMicVolume > 0) || (coHostLive && !coHostMuted && coHostMicVolume > 0);
        float target = musicVolume / 100f;
        if (autoDuck && talking)
            target = Math.min(target, duckPercent / 100f);
        if (playerMain != null) {
            playerMain.verifyThread();
            float current = playerMain.volume;
            // Any running fade is cancelled first, so a later call always wins over an earlier
            // animation.
            if (volumeAnimator != null) volumeAnimator.cancel();
            // Fades only when asked, when fadeMs is positive and the change exceeds 0.01. For
            // example, 1.0 to 0.28 with fadeMs 1200 animates over 1.2 s, while 0.285 to 0.28 jumps
            // straight there.
            if (animate && fadeMs > 0 && Math.abs(current - target) > .01f) {
                volumeAnimator = ValueAnimator.ofFloat(current, target);
                volumeAnimator.setDuration(fadeMs);
                volumeAnimator.addUpdateListener(new VolumeUpdateListener(this, 3));
                volumeAnimator.start();
            } else playerMain.setVolume(target);
        }
        // Mic players are never faded. A muted speaker goes to 0, and otherwise the level is
        // volume / 100, so coHostMicVolume 80 gives 0.8.
        if (hostPlayer != null)
            hostPlayer.setVolume(hostMuted ? 0f : hostMicVolume / 100f);
        if (coHostPlayer != null)
            coHostPlayer.setVolume(coHostMuted ? 0f : coHostMicVolume / 100f);
    }

    /**
     * Converts dp to pixels using the screen density and rounds the result. For example, 18 dp at
     * density 2.75 is 49.5, which rounds to 50.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Does nothing when comments are disabled, and drops the request without any message if the
     * JSON body cannot be built.
     */
    public final void loadComments() {
        if (!commentsEnabled) return;
        String id = pageId;
        ResponseCallback callback = new StreamResponseCallback(this, 1);
        ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
        JSONObject request = new JSONObject();
        try {
            request.put("pageId", id);
        } catch (Exception e) {
            return;
        }
        ApiClient.call("publicListRadioComments", request, callback);
    }

    /**
     * Shows progress, then asks the API to open a session for this page and viewer. The stored
     * wallet token is sent under the "sessionToken" key only when it is not blank. If the body
     * cannot be built, the callback gets the error "Could not open radio" and no call is made.
     */
    public final void openSession() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setText("Synchronizing LIVE Radio 24…");
        String token = getWalletToken();
        String id = pageId;
        String viewer = viewerId;
        ResponseCallback callback = new StreamResponseCallback(this, 4);
        ExecutorService executor = ApiClient.DEFAULT_EXECUTOR;
        JSONObject request = new JSONObject();
        try {
            request.put("pageId", id);
            request.put("viewerId", viewer);
            if (!token.trim().isEmpty()) {
                request.put("sessionToken", token);
            }
        } catch (Exception e) {
            callback.onError("Could not open radio");
            return;
        }
        ApiClient.call("publicOpenRadioSession", request, callback);
    }

    /**
     * Picks the tracks after currentIndex and starts a background cache fetch for each new one.
     * Preview mode takes one track; otherwise it takes up to four, but never more than the list
     * size minus one. With 6 tracks, index 4 and looping on, the walk gives indices 5, 0, 1 and 2;
     * with looping off it stops after 5. Tracks that share a cache key are taken once.
     */
    public final void prefetchNextTracks(int currentIndex) {
        final ArrayList<RadioTrackItem> tracks = playlist;
        // A one-track or empty playlist has nothing to prefetch, so the status reads ready at
        // once.
        if (tracks.size() < 2) {
            bufferStatusView.setText("⚡ SMART BUFFER • playlist ready");
            return;
        }
        int target = "PREVIEW".equals(mode) ? 1 : Math.min(4, tracks.size() - 1);
        ArrayList<RadioTrackItem> candidates = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        // offset runs up to the list size, so in a looping list the walk can wrap round to
        // currentIndex itself when duplicate keys have kept the count below the target.
        for (int offset = 1; offset <= tracks.size() && candidates.size() < target; offset++) {
            int index = currentIndex + offset;
            if (index >= tracks.size()) {
                if (!loopPlaylist) break;
                index %= tracks.size();
            }
            RadioTrackItem track = tracks.get(index);
            if (seen.add(track.cacheKey)) candidates.add(track);
        }
        // Nothing is picked when looping is off and currentIndex is already the last track.
        if (candidates.isEmpty()) return;
        // total counts every candidate, and the completed and failed counters are shared with each
        // PrefetchCallback built below.
        final int total = candidates.size();
        final AtomicInteger completed = new AtomicInteger(0);
        final AtomicInteger failed = new AtomicInteger(0);
        bufferStatusView.setText("⚡ SMART BUFFER • preparing next " + total + " track" + (total == 1 ? "" : "s"));
        for (RadioTrackItem item : candidates) {
            // Keys handed out before count as finished immediately. If every candidate was already
            // prepared, the last one sets the ready message here.
            if (!preparedKeys.add(item.cacheKey)) {
                if (completed.incrementAndGet() == total) {
                    bufferStatusView.setText("⚡ SMART BUFFER • upcoming tracks ready");
                }
                continue;
            }
            String url = item.url;
            String key = item.cacheKey;
            PrefetchCallback callback = new PrefetchCallback(this, failed, completed, candidates);
            AudioCache cache = RadioCache.cache;
            // A blank URL cannot be fetched and is reported to its callback as a failure.
            if (url != null && !url.trim().isEmpty()) {
                Context appContext = getApplicationContext();
                // A blank cache key falls back to the URL, so the shared in-flight key set still
                // gets a usable key. preparedKeys, by contrast, holds the item's own cacheKey.
                if (key == null || key.trim().isEmpty()) {
                    key = url;
                }
                // a key already being fetched counts as done
                if (!RadioCache.prefetchKeys.add(key)) {
                    callback.onResult(true);
                    continue;
                }
                RadioCache.executor.execute(new PrefetchTask(appContext, url, key, callback, 4));
                continue;
            }
            callback.onResult(false);
        }
    }

    /**
     * Builds the payment dialog with a selectable payment id, a PIN field and three buttons. PAY
     * NOW gets no click listener when it is built; the dialog and the PIN field are passed to the
     * show listener instead.
     */
    public final void showPayDialog() {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dpToPx(18), dpToPx(6), dpToPx(18), 0);
        TextView id = createTextView(12, 0xFF1D4ED8, "Payment ID: " + paymentId, true);
        id.setTextIsSelectable(true);
        box.addView(id);
        EditText pin = new EditText(this);
        pin.setHint("Wallet PIN");
        pin.setSingleLine(true);
        pin.setInputType(0x00000012);
        box.addView(pin);
        AlertDialogBuilder builder = new AlertDialogBuilder(this)
                .setTitle("Pay TZS " + price);
        builder.params.message = "Unlock this radio station instantly. You may also copy the PAY- ID and pay on another device.";
        AlertDialogBuilder viewBuilder = builder.setView(box);
        viewBuilder.setNeutralButton("COPY ID", new CopyPaymentIdListener(this, 1));
        viewBuilder.setNegativeButton("CANCEL", null);
        viewBuilder.setPositiveButton("PAY NOW", null);
        AlertDialog2 dialog = viewBuilder.create();
        dialog.setOnShowListener(new DialogShowListener2(this, dialog, pin));
        dialog.show();
    }

    /**
     * Sets the badge from the two live flags. When both speakers are live, " • MUTED" is added
     * only if both are muted, and an empty coHostName shows as "CO-HOST".
     */
    public final void updateHostLabel() {
        if (hostLive && coHostLive) {
            DrawableUtils.appendAndSetText(
                    new StringBuilder("🎙 HOST + ").append(coHostName.isEmpty() ? "CO-HOST" : coHostName).append(" LIVE"),
                    hostMuted && coHostMuted ? " • MUTED" : "", hostBadge);
            hostBadge.setVisibility(View.VISIBLE);
        } else if (hostLive) {
            hostBadge.setText("🎙 HOST LIVE" + (hostMuted ? " • MUTED" : ""));
            hostBadge.setVisibility(View.VISIBLE);
        } else if (coHostLive) {
            DrawableUtils.appendAndSetText(
                    new StringBuilder("🎙 ").append(coHostName.isEmpty() ? "CO-HOST" : coHostName).append(" LIVE"),
                    coHostMuted ? " • MUTED" : "", hostBadge);
            hostBadge.setVisibility(View.VISIBLE);
        } else hostBadge.setVisibility(View.GONE);
    }

    /**
     * Copies station JSON into fields and views and brings the mic players in line with it.
     * Missing title and owner name fall back to default text, while a missing ownerUserId or
     * coHostName keeps its current value. It ends with an animated applyVolumes, so new mixer or
     * mic state fades in.
     */
    public final void applyStation(JSONObject station) {
        if (station == null) return;
        titleView.setText(station.optString("title", "T-Pay Radio"));
        ownerUserId = station.optString("ownerUserId", ownerUserId);
        ownerName = NameUtil.orDefault(station.optString("ownerName", "T-Pay Creator"),
                "T-Pay Creator");
        ownerNameView.setText(ownerName);
        String avatarUrl = station.optString("ownerImage", "");
        if (ownerAvatar != null) {
            // An empty ownerImage shows the platform's default app icon instead of a remote image.
            if (!avatarUrl.isEmpty())
                ((ImageRequest) Glide.with(this).load(avatarUrl).circleCrop()).into(ownerAvatar);
            else ownerAvatar.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        coHostName = station.optString("coHostName", coHostName);
        accessMode = station.optString("accessMode", "FREE");
        price = station.optLong("price", 0);
        minimumDonation = station.optLong("minimumDonation", 500);
        publicUrl = station.optString("publicUrl", "");
        statsView.setText("👂 " + station.optInt("listenerCount", 0) + " listening • 🎁 " + station.optInt("donationCount", 0) + " support");
        String cover = station.optString("coverUrl", "");
        // An empty coverUrl leaves the previous cover image in place.
        if (!cover.isEmpty()) ((ImageRequest) Glide.with(this).load(cover).centerCrop()).into(coverView);
        payButton.setVisibility("PAID".equals(accessMode) ? View.VISIBLE : View.GONE);
        JSONObject mixer = station.optJSONObject("mixer");
        // Without a mixer object, every mixer field keeps its previous value. Values are clamped,
        // so fadeMs 10000 becomes 8000 and -5 becomes 0. The emergency banner shows only when
        // emergencyActive is true and the message is non-empty.
        if (mixer != null) {
            musicVolume = Math.max(0, Math.min(100, mixer.optInt("musicVolume", 100)));
            hostMicVolume = Math.max(0, Math.min(100, mixer.optInt("hostMicVolume", 100)));
            coHostMicVolume = Math.max(0, Math.min(100, mixer.optInt("coHostMicVolume", 80)));
            autoDuck = mixer.optBoolean("autoDuck", true);
            duckPercent = Math.max(0, Math.min(100, mixer.optInt("duckPercent", 28)));
            fadeMs = Math.max(0, Math.min(8000, mixer.optInt("fadeMs", 1200)));
            boolean active = mixer.optBoolean("emergencyActive", false);
            String text = mixer.optString("emergencyMessage", "");
            emergencyView.setText(text);
            emergencyView.setVisibility(active && !text.isEmpty() ? View.VISIBLE : View.GONE);
        }
        JSONObject host = station.optJSONObject("hostMic");
        JSONObject coHost = station.optJSONObject("coHostMic");
        // Status is compared with "LIVE" ignoring case, and a missing status reads as "OFF". A
        // missing mic object keeps the earlier live and mute flags.
        if (host != null) {
            String url = host.optString("manifestUrl", "");
            if (!url.isEmpty()) hostManifestUrl = url;
            hostLive = "LIVE".equalsIgnoreCase(host.optString("status", "OFF"));
            hostMuted = host.optBoolean("muted", false);
        }
        if (coHost != null) {
            String url = coHost.optString("manifestUrl", "");
            if (!url.isEmpty()) coHostManifestUrl = url;
            coHostLive = "LIVE".equalsIgnoreCase(coHost.optString("status", "OFF"));
            coHostMuted = coHost.optBoolean("muted", false);
        }
        updateHostLabel();
        // Mic players are started or released only when a session token exists. An existing player
        // is kept as it is even if its manifest URL changed. It is released once its speaker is no
        // longer live or has no URL.
        if (!TextUtils.isEmpty(sessionToken)) {
            if (hostLive && !TextUtils.isEmpty(hostManifestUrl)) {
                if (hostPlayer == null) hostPlayer = createSecondaryPlayer(hostManifestUrl, "HOST");
            } else if (hostPlayer != null) {
                hostPlayer.release();
                hostPlayer = null;
            }
            if (coHostLive && !TextUtils.isEmpty(coHostManifestUrl)) {
                if (coHostPlayer == null)
                    coHostPlayer = createSecondaryPlayer(coHostManifestUrl, "COHOST");
            } else if (coHostPlayer != null) {
                coHostPlayer.release();
                coHostPlayer = null;
            }
        }
        applyVolumes(true);
    }

    /**
     * Solid background with the corner radius given in dp. At 100 dp, small views become full
     * pills or circles.
     */
    public final GradientDrawable roundedBackground(int color, int radiusDp) {
        GradientDrawable drawable = DrawableUtils.filled(color);
        drawable.setCornerRadius(dpToPx(radiusDp));
        return drawable;
    }

    /**
     * Text longer than two UTF-16 chars gets 10 sp, otherwise 18 sp. An emoji such as "🎁" is a
     * surrogate pair of length 2, so it stays at 18 sp.
     */
    public final Button createRoundButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextSize(text.length() > 2 ? 10f : 18f);
        button.setTextColor(Color.WHITE);
        button.setTypeface(android.graphics.Typeface.DEFAULT, Typeface.BOLD);
        GradientDrawable background = roundedBackground(0xCC0F172A, 100);
        background.setStroke(dpToPx(1), 0x55FFFFFF);
        button.setBackground(background);
        return button;
    }

    /**
     * Returns the stored wallet token, or "" when none is stored, so callers can trim it without a
     * null check.
     */
    public final String getWalletToken() {
        String value = preferences.getString("walletSessionToken");
        return value == null ? "" : value;
    }

    /**
     * Builds and starts a player for one live mic stream, requested with the HLS MIME type. Unlike
     * playerMain, it gets no custom load control or cache-backed source factory. Its listener is
     * given the speaker label, "HOST" or "COHOST".
     */
    public final MediaPlayerWrapper createSecondaryPlayer(String manifestUrl, String speaker) {
        MediaPlayerWrapper player = new PlayerBuilder(this).build();
        player.setAudioAttributes(new HdmiConfig(1), false);
        ClippingBuilder clipping = new ClippingBuilder(0);
        new PlaybackHelper();
        List subtitles = Collections.EMPTY_LIST;
        FixedList emptyEntries = FixedList.EMPTY;
        DrmConfig liveConfig = new DrmConfig();
        ChunkedEncoder requestMetadata = ChunkedEncoder.DEFAULT;
        Uri uri = manifestUrl == null ? null : Uri.parse(manifestUrl);
        // the last argument marks an unset time
        MediaSourceSpec source = uri != null
                ? new MediaSourceSpec(uri, "application/x-mpegURL", null, subtitles, null, emptyEntries, -9223372036854775807L)
                : null;
        player.setMediaItem(new MediaItemEntry("", new ClippingSpec(clipping), source, new DrmFactory(liveConfig),
                MediaItemDefaults.EMPTY, requestMetadata));
        player.listeners.add(new MicPlayerListener(this, speaker));
        player.prepare();
        player.play();
        return player;
    }

    /**
     * Stops the notice-line animation and moves the text back to its resting position, so a
     * cancelled scroll does not leave it offset. Clearing the field lets later calls see that no
     * animation is running.
     */
    public final void cancelPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (noticeView != null) noticeView.setTranslationX(0f);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Text view helper. The size is in sp, since setTextSize(float) with no unit uses sp.
     */
    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(android.graphics.Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    /**
     * Shows the first playlist entry with the given track id. An unknown id leaves the current
     * title and artist on screen.
     */
    public final void updateNowPlaying(String trackId) {
        for (RadioTrackItem track : playlist) {
            if (track.trackId.equals(trackId)) {
                trackTitleView.setText(track.title);
                trackArtistView.setText(track.artist);
                return;
            }
        }
    }

    /**
     * Returns fresh params on each call: a 58 dp square with 5 dp above and below, which fits
     * inside the 70 dp button column.
     */
    public final LinearLayout.LayoutParams buttonLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(58), dpToPx(58));
        layoutParams.setMargins(0, dpToPx(5), 0, dpToPx(5));
        return layoutParams;
    }

    /**
     * Requires a non-empty "pageId" extra and finishes at once without one. It then loads or
     * creates the viewer id, builds the whole view tree in code, attaches the ad banner and insets
     * handling, and finally calls openSession.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        preferences = new PlayerPrefs2(getApplicationContext(), 0);
        pageId = getIntent().getStringExtra("pageId");
        if (pageId == null) pageId = "";
        if (pageId.isEmpty()) {
            finish();
            return;
        }
        // The viewer id is stored under the pageId key, so each page gets its own id, created once
        // and reused afterwards.
        SharedPreferences shared = getSharedPreferences("tpay_radio_preview", MODE_PRIVATE);
        viewerId = shared.getString(pageId, "");
        if (viewerId.isEmpty()) {
            viewerId = UUID.randomUUID().toString();
            shared.edit().putString(pageId, viewerId).apply();
        }
        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setFillViewport(true);
        root.setBackgroundColor(0xFF020617);
        root.setClipToPadding(false);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dpToPx(14), dpToPx(16), dpToPx(14), dpToPx(30));
        root.addView(content);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(createTextView(13, 0xFFFF4D4D, "● LIVE RADIO 24", true));
        // A zero-width view with weight 1 takes the spare width and pushes the share button to the
        // end of the header.
        header.addView(new View(this), new LinearLayout.LayoutParams(0, dpToPx(42), 1));
        shareButton = createRoundButton("↗");
        header.addView(shareButton, new LinearLayout.LayoutParams(dpToPx(52), dpToPx(52)));
        shareButton.setOnClickListener(new RadioClickListener(this, 0));
        content.addView(header);
        FrameLayout coverFrame = new FrameLayout(this);
        coverFrame.setBackgroundColor(0xFF000000);
        coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverFrame.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView visualizer = createTextView(26, 0xCCFFFFFF, "♫  ▂▄▆█▆▄▂  ♫", true);
        visualizer.setGravity(Gravity.CENTER);
        coverFrame.addView(visualizer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        hostBadge = createTextView(12, 0xFFFFFFFF, "", true);
        hostBadge.setGravity(Gravity.CENTER);
        hostBadge.setPadding(dpToPx(10), dpToPx(7), dpToPx(10), dpToPx(7));
        hostBadge.setBackground(roundedBackground(0xDDDC2626, 100));
        hostBadge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // The 76 dp end margin keeps the badge clear of the 70 dp button column and its 4 dp
        // margin.
        badgeParams.setMargins(dpToPx(12), dpToPx(12), dpToPx(76), 0);
        coverFrame.addView(hostBadge, badgeParams);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        giftButton = createRoundButton("🎁");
        chatButton = createRoundButton("💬");
        playButton = createRoundButton("▶");
        muteButton = createRoundButton("🙈");
        buttons.addView(giftButton, buttonLayoutParams());
        buttons.addView(chatButton, buttonLayoutParams());
        buttons.addView(playButton, buttonLayoutParams());
        buttons.addView(muteButton, buttonLayoutParams());
        FrameLayout.LayoutParams buttonColumnParams = new FrameLayout.LayoutParams(dpToPx(70),
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        buttonColumnParams.setMargins(0, dpToPx(28), dpToPx(4), dpToPx(4));
        coverFrame.addView(buttons, buttonColumnParams);
        giftButton.setOnClickListener(new RadioClickListener(this, 1));
        chatButton.setOnClickListener(new RadioClickListener(this, 2));
        playButton.setOnClickListener(new RadioClickListener(this, 3));
        muteButton.setOnClickListener(new RadioClickListener(this, 4));
        int coverHeight = dpToPx(360);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                coverHeight);
        coverParams.setMargins(0, dpToPx(8), 0, dpToPx(10));
        // The cover has a fixed height of 360 dp. The visualizer text, badge and button column are
        // stacked over the image in the same frame.
        content.addView(coverFrame, coverParams);
        noticeView = createTextView(12, 0xFFFFFFFF, "", true);
        noticeView.setSingleLine(true);
        noticeView.setVisibility(View.GONE);
        noticeView.setBackground(roundedBackground(0xCCB91C1C, 10));
        noticeView.setPadding(dpToPx(10), dpToPx(7), dpToPx(10), dpToPx(7));
        content.addView(noticeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        emergencyView = createTextView(12, 0xFFFFFFFF, "", true);
        emergencyView.setGravity(Gravity.CENTER);
        emergencyView.setBackground(roundedBackground(0xFFB91C1C, 12));
        emergencyView.setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(8));
        emergencyView.setVisibility(View.GONE);
        LinearLayout.LayoutParams emergencyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emergencyParams.setMargins(0, dpToPx(6), 0, dpToPx(6));
        content.addView(emergencyView, emergencyParams);
        titleView = createTextView(19, 0xFFFFFFFF, "Loading station…", true);
        titleView.setMaxLines(2);
        content.addView(titleView);
        LinearLayout ownerRow = new LinearLayout(this);
        ownerRow.setGravity(Gravity.CENTER_VERTICAL);
        ownerRow.setPadding(0, dpToPx(6), 0, dpToPx(2));
        ownerAvatar = new ImageView(this);
        ownerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ownerAvatar.setBackground(roundedBackground(0xFF334155, 100));
        ownerAvatar.setClipToOutline(true);
        ownerRow.addView(ownerAvatar, new LinearLayout.LayoutParams(dpToPx(38), dpToPx(38)));
        ownerNameView = createTextView(13, 0xFF5EEAD4, "", true);
        LinearLayout.LayoutParams ownerNameParams = new LinearLayout.LayoutParams(0, dpToPx(42), 1);
        ownerNameParams.setMargins(dpToPx(9), 0, 0, 0);
        ownerRow.addView(ownerNameView, ownerNameParams);
        ownerAvatar.setOnClickListener(new RadioClickListener(this, 5));
        ownerNameView.setOnClickListener(new RadioClickListener(this, 6));
        content.addView(ownerRow);
        TextView nowPlayingLabel = createTextView(11, 0xFF94A3B8, "NOW PLAYING", true);
        nowPlayingLabel.setPadding(0, dpToPx(8), 0, 0);
        content.addView(nowPlayingLabel);
        trackTitleView = createTextView(18, 0xFFFFFFFF, "Preparing audio…", true);
        content.addView(trackTitleView);
        trackArtistView = createTextView(13, 0xFFCBD5E1, "", false);
        content.addView(trackArtistView);
        statsView = createTextView(12, 0xFFE2E8F0, "", true);
        content.addView(statsView);
        bufferStatusView = createTextView(11, 0xFF5EEAD4, "⚡ SMART BUFFER • preparing upcoming tracks", true);
        bufferStatusView.setPadding(0, dpToPx(4), 0, dpToPx(2));
        content.addView(bufferStatusView);
        statusView = createTextView(12, 0xFFFBBF24, "Connecting to synchronized station…", true);
        statusView.setPadding(0, dpToPx(5), 0, dpToPx(8));
        content.addView(statusView);
        // Horizontal style, so the bar renders as a thin 7 dp strip.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(7)));
        payButton = new Button(this);
        payButton.setText("PAY");
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(12f);
        payButton.setTypeface(android.graphics.Typeface.DEFAULT, Typeface.BOLD);
        payButton.setBackground(roundedBackground(0xFF7C3AED, 18));
        payButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(50));
        payParams.setMargins(0, dpToPx(8), 0, dpToPx(8));
        content.addView(payButton, payParams);
        payButton.setOnClickListener(new RadioClickListener(this, 7));
        descriptionView = createTextView(12, 0xFFFFFFFF, "", false);
        descriptionView.setMaxLines(7);
        descriptionView.setPadding(dpToPx(10), dpToPx(8), dpToPx(10), dpToPx(8));
        descriptionView.setBackground(roundedBackground(0x66000000, 12));
        content.addView(descriptionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout adSlot = AdManager.createBannerLayout(this);
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        adParams.setMargins(0, dpToPx(18), 0, dpToPx(8));
        content.addView(adSlot, adParams);
        CompositeCallbacks insetsListener = new CompositeCallbacks(28);
        WeakHashMap registry = ViewRegistry.views;
        WindowInsetsHelper.setInsetsListener(root, insetsListener);
        // The content view is set only after the tree is complete and the insets listener is
        // attached to the root.
        setContentView(root);
        AdManager.setUp(this);
        // The session request is sent last, when every view that applySessionPayload writes to
        // already exists.
        openSession();
    }

    /**
     * Marks the screen inactive, removes every pending handler task (null matches all) and sends a
     * "LEAVE" presence for this page and viewer. Players are released and the live and mute flags
     * cleared, so updateHostLabel hides the badge before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        active = false;
        handler.removeCallbacksAndMessages(null);
        ApiClient.sendRadioPresence(pageId, viewerId, "LEAVE", new JsonApiCallback(15));
        if (volumeAnimator != null) volumeAnimator.cancel();
        cancelPulse();
        if (playerMain != null) {
            playerMain.release();
            playerMain = null;
        }
        if (playButton != null) playButton.setText("▶");
        if (hostPlayer != null) {
            hostPlayer.release();
            hostPlayer = null;
        }
        if (coHostPlayer != null) {
            coHostPlayer.release();
            coHostPlayer = null;
        }
        hostLive = false;
        coHostLive = false;
        hostMuted = false;
        coHostMuted = false;
        // hostBadge is null when onCreate finished early for a missing pageId.
        if (hostBadge != null) updateHostLabel();
        super.onDestroy();
    }

    /**
     * Each refresher is removed before it is posted, so a resume never leaves two queued copies.
     * The payment check is posted only while both a payment id and a payment token are held. Any
     * player that is not in the playing state is resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        active = true;
        handler.removeCallbacks(commentsRefresher);
        handler.removeCallbacks(sessionRefresher);
        handler.post(commentsRefresher);
        handler.post(sessionRefresher);
        if (!paymentId.isEmpty() && !paymentToken.isEmpty()) {
            handler.removeCallbacks(paymentChecker);
            handler.post(paymentChecker);
        }
        if (playerMain != null && !playerMain.isInPlayingState()) playerMain.play();
        if (hostPlayer != null && !hostPlayer.isInPlayingState()) hostPlayer.play();
        if (coHostPlayer != null && !coHostPlayer.isInPlayingState()) coHostPlayer.play();
    }
}
