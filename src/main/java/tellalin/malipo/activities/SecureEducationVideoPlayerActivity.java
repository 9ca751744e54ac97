/*
 * Plays a downloaded video file full-screen under a hand-built overlay of controls, and restores
 * and saves the playback position for each page. onCreate reads the intent extras and, when no
 * path was passed, looks one up by page id. It finishes early unless a non-empty regular file
 * exists; otherwise it builds the whole view tree in code, then creates, prepares, seeks and
 * starts the player. The control bars share the controlsVisible, controlsLocked and userSeeking
 * flags: showControls makes the bars opaque and may arm a delayed hide on mainHandler, while
 * hideControls fades them out. The lifecycle methods save the position, remember whether to
 * resume, and release the player last.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityHolder4;
import unnamed.BaseActivity;
import unnamed.ControlClickListener;
import unnamed.ControlRunnable;
import unnamed.DrawableUtils;
import unnamed.MediaItem;
import unnamed.MediaPlayerWrapper;
import unnamed.PlaybackController;
import unnamed.PlayerBuilder;
import unnamed.PlayerListener;
import unnamed.PlayerView;
import unnamed.Preconditions3;
import unnamed.SeekBarPlaybackListener;

public class SecureEducationVideoPlayerActivity
extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public MediaPlayerWrapper player;
    public PlayerView playerView;
    public FrameLayout rootLayout;
    public LinearLayout topBar;
    public LinearLayout centerControls;
    public LinearLayout bottomBar;
    public TextView titleView;
    public TextView currentTimeView;
    public TextView durationView;
    public TextView playButton;
    public TextView lockOverlay;
    public TextView fitButton;
    public SeekBar seekBar;
    /**
     * Runs on the UI thread, where scheduleHide posts the auto-hide runnable; onDestroy clears
     * everything still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * An empty page id means the position is neither restored in onCreate nor written by
     * savePosition.
     */
    public String pageId = "";
    public String localPath = "";
    public String videoTitle = "Educational Video";
    /**
     * While true, hideControls returns early and scheduleHide posts no delayed hide.
     */
    public boolean userSeeking = false;
    public boolean controlsVisible = true;
    /**
     * While true, showControls returns at once and hideControls does nothing; onBackPressed clears
     * it.
     */
    public boolean controlsLocked = false;
    /**
     * Reapplied in onResume, so the chosen system-bar mode survives leaving and returning to the
     * activity.
     */
    public boolean immersiveMode = true;
    public boolean counterSeekWhilePlaying = false;
    /**
     * Set in onPause from whether the player was playing, and read by onResume to decide whether
     * to restart playback.
     */
    public boolean resumeOnResume = false;
    public final ActivityHolder4 periodicTask = new ActivityHolder4(this, 16);
    /**
     * A single shared instance, so removeCallbacks in scheduleHide and showControls can cancel the
     * hide that was posted earlier.
     */
    public final ControlRunnable hideControlsRunnable = new ControlRunnable(this, 0);

    /**
     * Splits milliseconds into hours, minutes and seconds, and clamps negative input to 0. For
     * example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "1:02:05". 65,000
     * ms has no hour part and gives "1:05". Locale.US keeps the digits ASCII.
     */
    public static String formatTime(SecureEducationVideoPlayerActivity activity, long l) {
        if (l < 0L) {
            l = 0L;
        }
        long l2 = l / 1000L;
        long l3 = l2 / 3600L;
        long l4 = l2 % 3600L / 60L;
        long l5 = l2 % 60L;
        if (l3 > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", l3, l4, l5);
        }
        return String.format(Locale.US, "%d:%02d", l4, l5);
    }

    // 5894 hides the system bars in sticky immersive mode; 1792 only keeps the stable fullscreen layout.
    public final void applyImmersive(boolean bl) {
        this.getWindow().getDecorView().setSystemUiVisibility(bl ? 5894 : 1792);
    }

    /**
     * Builds a white label whose int size goes to setTextSize, which reads it as scaled pixels; bl
     * switches the label to the bold default typeface.
     */
    public final TextView createLabel(int n, String string3, boolean bl) {
        TextView textView = new TextView(this);
        textView.setText(string3);
        textView.setTextSize(n);
        textView.setTextColor(-1);
        if (bl) {
            textView.setTypeface(Typeface.DEFAULT, 1);
        }
        return textView;
    }

    /**
     * Scales dp to pixels by screen density and rounds. For example, at density 2.75, dp(12) = 33.
     */
    public final int dp(int n) {
        return Math.round(n * this.getResources().getDisplayMetrics().density);
    }

    /**
     * controlsVisible is cleared before the fades start, so a repeated call during the 180 ms fade
     * returns early. Each bar gets its own end action, which runs once its fade finishes.
     */
    public final void hideControls() {
        if (this.controlsLocked || !this.controlsVisible || this.userSeeking) {
            return;
        }
        this.controlsVisible = false;
        this.topBar.animate().alpha(0.0f).setDuration(180L).withEndAction(new ControlRunnable(this, 1)).start();
        this.centerControls.animate().alpha(0.0f).setDuration(180L).withEndAction(new ControlRunnable(this, 2)).start();
        this.bottomBar.animate().alpha(0.0f).setDuration(180L).withEndAction(new ControlRunnable(this, 3)).start();
    }

    /**
     * Keys on the page id, falling back to the local path, and replaces every character other than
     * letters, digits, underscore and hyphen with an underscore. For example, page id "lesson 3/a"
     * gives "position_lesson_3_a".
     */
    public final String positionKey() {
        String string2 = this.pageId.isEmpty() ? this.localPath : this.pageId;
        return "position_" + string2.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    /**
     * Writes to the same preferences file and key that onCreate reads. A negative position is
     * stored as 0, and apply() commits in the background.
     */
    public final void savePosition() {
        if (this.player != null && !this.pageId.isEmpty()) {
            long l = Math.max(0L, this.player.getPosition());
            this.getSharedPreferences("education_video_positions", 0).edit().putLong(this.positionKey(), l).apply();
        }
    }

    /**
     * Removes any pending hide first, so at most one is queued. It re-arms the 3.2 s hide only
     * while the player is playing and the user is neither seeking nor locked.
     */
    public final void scheduleHide() {
        Handler handler = this.mainHandler;
        ControlRunnable hideRunnable = this.hideControlsRunnable;
        handler.removeCallbacks(hideRunnable);
        PlaybackController controller = this.player;
        if (controller != null && controller.isInPlayingState() && !this.userSeeking && !this.controlsLocked) {
            handler.postDelayed(hideRunnable, 3200L);
        }
    }

    /**
     * The offset may be negative. The target is clamped at 0, and at the duration only once a
     * positive duration is known. For example, position 5000 with -10000 gives 0, and position
     * 55000 with +10000 on a 60000 duration gives 60000.
     */
    public final void seekBy(long l) {
        if (this.player == null) {
            return;
        }
        long l2 = Math.max(0L, this.player.getDuration());
        long l3 = Math.max(0L, this.player.getPosition() + l);
        if (l2 > 0L) {
            l3 = Math.min(l2, l3);
        }
        this.player.seekToPosition(5, l3);
    }

    /**
     * Cancelling the running fades before restoring visibility and alpha stops a half-finished
     * hide from leaving a bar hidden. bl decides whether a new auto-hide is armed.
     */
    public final void showControls(boolean bl) {
        if (this.controlsLocked) {
            return;
        }
        this.controlsVisible = true;
        this.topBar.animate().cancel();
        this.centerControls.animate().cancel();
        this.bottomBar.animate().cancel();
        this.topBar.setVisibility(0);
        this.centerControls.setVisibility(0);
        this.bottomBar.setVisibility(0);
        this.topBar.setAlpha(1.0f);
        this.centerControls.setAlpha(1.0f);
        this.bottomBar.setAlpha(1.0f);
        this.mainHandler.removeCallbacks(this.hideControlsRunnable);
        if (bl) {
            this.scheduleHide();
        }
    }

    /**
     * A centred size-24 label on a background from DrawableUtils.roundedRect with 8 dp corners;
     * callers can change the text size afterwards, as the FIT button does.
     */
    public final TextView createPillButton(String string2) {
        TextView textView = this.createLabel(24, string2, false);
        textView.setGravity(17);
        int n = this.dp(8);
        GradientDrawable gradientDrawable = DrawableUtils.roundedRect(855638016);
        gradientDrawable.setCornerRadius(n);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    @Override
    public final void onBackPressed() {
        if (this.controlsLocked) {
            this.controlsLocked = false;
            this.lockOverlay.setVisibility(8);
            this.showControls(true);
            Toast.makeText(this, "Player controls unlocked", 0).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keep the screen on and block screenshots.
        this.getWindow().addFlags(8320);
        // A missing extra becomes an empty string, and a present one is trimmed.
        String pageIdExtra = this.getIntent().getStringExtra("pageId");
        this.pageId = pageIdExtra == null ? "" : pageIdExtra.trim();
        String localPathExtra = this.getIntent().getStringExtra("localPath");
        this.localPath = localPathExtra == null ? "" : localPathExtra.trim();
        String titleExtra = this.getIntent().getStringExtra("title");
        // Only a null or empty title falls back to the default; a title of spaces passes isEmpty
        // and is trimmed to an empty title.
        this.videoTitle = TextUtils.isEmpty(titleExtra) ? "Educational Video" : titleExtra.trim();
        // An explicit path wins over the lookup. A lookup result without a "localPath" entry
        // leaves the path empty, which fails the file check below.
        if (this.localPath.isEmpty() && !this.pageId.isEmpty()) {
            JSONObject videoInfo = Preconditions3.findVideoInfo(this, this.pageId);
            if (videoInfo != null) {
                this.localPath = videoInfo.optString("localPath", "");
            }
        }
        File file = TextUtils.isEmpty(this.localPath) ? null : new File(this.localPath);
        // Accepts only an existing regular file with a length above zero. It returns before any
        // view or player exists, which is why onDestroy checks both for null.
        if (file == null || !file.exists() || !file.isFile() || file.length() <= 0L) {
            Toast.makeText(this, "Offline video is unavailable. Download it again from Educational Center.", 1).show();
            this.finish();
            return;
        }
        this.rootLayout = new FrameLayout(this);
        this.rootLayout.setId(R.id.main);
        this.rootLayout.setBackgroundColor(-16777216);
        // The built-in controller is turned off because the overlay built below supplies every
        // control.
        this.playerView = new PlayerView(this);
        this.playerView.setUseController(false);
        this.playerView.setKeepScreenOn(true);
        this.playerView.setShutterBackgroundColor(-16777216);
        this.playerView.setResizeMode(0);
        this.rootLayout.addView(this.playerView, new FrameLayout.LayoutParams(-1, -1));
        // Transparent layer over the video that receives taps.
        View tapLayer = new View(this);
        tapLayer.setBackgroundColor(0);
        tapLayer.setOnClickListener(new ControlClickListener(this, 0));
        this.rootLayout.addView(tapLayer, new FrameLayout.LayoutParams(-1, -1));
        // Views added to the FrameLayout later are drawn above the earlier ones, so the bars sit
        // over the tap layer and take taps on their own area.
        this.topBar = new LinearLayout(this);
        this.topBar.setGravity(16);
        this.topBar.setPadding(this.dp(12), this.dp(12), this.dp(10), this.dp(8));
        this.topBar.setBackgroundColor(1711276032);
        TextView backLabel = this.createLabel(38, "\u2039", false);
        backLabel.setGravity(17);
        backLabel.setOnClickListener(new ControlClickListener(this, 7));
        this.topBar.addView(backLabel, new LinearLayout.LayoutParams(this.dp(50), this.dp(54)));
        this.titleView = this.createLabel(20, this.videoTitle, true);
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.topBar.addView(this.titleView, new LinearLayout.LayoutParams(0, this.dp(54), 1.0f));
        TextView captionsLabel = this.createLabel(15, "CC", true);
        captionsLabel.setGravity(17);
        captionsLabel.setAlpha(0.8f);
        captionsLabel.setOnClickListener(new ControlClickListener(this, 8));
        this.topBar.addView(captionsLabel, new LinearLayout.LayoutParams(this.dp(50), this.dp(54)));
        TextView menuLabel = this.createLabel(28, "\u22ee", true);
        menuLabel.setGravity(17);
        menuLabel.setOnClickListener(new ControlClickListener(this, 9));
        this.topBar.addView(menuLabel, new LinearLayout.LayoutParams(this.dp(44), this.dp(54)));
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(-1, this.dp(78), 48);
        this.rootLayout.addView(this.topBar, topParams);
        this.centerControls = new LinearLayout(this);
        this.centerControls.setGravity(17);
        TextView rewindLabel = this.createLabel(30, "|\u25c0", true);
        rewindLabel.setGravity(17);
        rewindLabel.setOnClickListener(new ControlClickListener(this, 4));
        this.centerControls.addView(rewindLabel, new LinearLayout.LayoutParams(this.dp(92), this.dp(88)));
        this.playButton = this.createLabel(42, "\u25b6", true);
        this.playButton.setTextColor(-16777216);
        this.playButton.setGravity(17);
        GradientDrawable playBackground = new GradientDrawable();
        playBackground.setShape(1);
        playBackground.setColor(-1);
        this.playButton.setBackground(playBackground);
        this.playButton.setOnClickListener(new ControlClickListener(this, 5));
        ViewGroup.MarginLayoutParams playParams = new LinearLayout.LayoutParams(this.dp(92), this.dp(92));
        playParams.setMargins(this.dp(16), 0, this.dp(16), 0);
        this.centerControls.addView(this.playButton, playParams);
        TextView forwardLabel = this.createLabel(30, "\u25b6|", true);
        forwardLabel.setGravity(17);
        forwardLabel.setOnClickListener(new ControlClickListener(this, 6));
        this.centerControls.addView(forwardLabel, new LinearLayout.LayoutParams(this.dp(92), this.dp(88)));
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(-2, this.dp(100), 17);
        this.rootLayout.addView(this.centerControls, centerParams);
        this.bottomBar = new LinearLayout(this);
        this.bottomBar.setOrientation(1);
        this.bottomBar.setPadding(this.dp(18), this.dp(8), this.dp(18), this.dp(12));
        this.bottomBar.setBackgroundColor(1996488704);
        LinearLayout timeRow = new LinearLayout(this);
        timeRow.setGravity(16);
        this.currentTimeView = this.createLabel(13, "0:00", false);
        this.durationView = this.createLabel(13, "0:00", false);
        this.durationView.setGravity(8388613);
        timeRow.addView(this.currentTimeView, new LinearLayout.LayoutParams(0, this.dp(30), 1.0f));
        timeRow.addView(this.durationView, new LinearLayout.LayoutParams(0, this.dp(30), 1.0f));
        this.bottomBar.addView(timeRow, new LinearLayout.LayoutParams(-1, this.dp(30)));
        this.seekBar = new SeekBar(this);
        // The seek bar's progress runs from 0 to 1000, whatever the video's length;
        // SeekBarPlaybackListener handles its changes.
        this.seekBar.setMax(1000);
        this.seekBar.setPadding(0, 0, 0, 0);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 5));
        this.bottomBar.addView(this.seekBar, new LinearLayout.LayoutParams(-1, this.dp(42)));
        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setGravity(17);
        TextView fullscreenButton = this.createPillButton("\u26f6");
        fullscreenButton.setOnClickListener(new ControlClickListener(this, 11));
        buttonRow.addView(fullscreenButton, new LinearLayout.LayoutParams(0, this.dp(50), 1.0f));
        this.fitButton = this.createPillButton("FIT");
        this.fitButton.setTextSize(12.0f);
        this.fitButton.setOnClickListener(new ControlClickListener(this, 1));
        buttonRow.addView(this.fitButton, new LinearLayout.LayoutParams(0, this.dp(50), 1.0f));
        TextView rotateButton = this.createPillButton("\u21bb");
        rotateButton.setOnClickListener(new ControlClickListener(this, 2));
        buttonRow.addView(rotateButton, new LinearLayout.LayoutParams(0, this.dp(50), 1.0f));
        TextView lockButton = this.createPillButton("\u25a3");
        lockButton.setOnClickListener(new ControlClickListener(this, 3));
        buttonRow.addView(lockButton, new LinearLayout.LayoutParams(0, this.dp(50), 1.0f));
        this.bottomBar.addView(buttonRow, new LinearLayout.LayoutParams(-1, this.dp(54)));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-1, this.dp(145), 80);
        this.rootLayout.addView(this.bottomBar, bottomParams);
        // The lock badge stays hidden and clickable in the corner; its listener is the overlay's
        // only control apart from the tap layer.
        this.lockOverlay = this.createLabel(24, "\ud83d\udd12", false);
        this.lockOverlay.setGravity(17);
        int n = this.dp(24);
        GradientDrawable lockBackground = DrawableUtils.roundedRect(-2013265920);
        lockBackground.setCornerRadius(n);
        this.lockOverlay.setBackground(lockBackground);
        this.lockOverlay.setVisibility(8);
        this.lockOverlay.setOnClickListener(new ControlClickListener(this, 10));
        ViewGroup.MarginLayoutParams lockParams = new FrameLayout.LayoutParams(this.dp(58), this.dp(58), 8388693);
        lockParams.setMargins(0, 0, this.dp(18), this.dp(24));
        this.rootLayout.addView(this.lockOverlay, lockParams);
        this.setContentView(this.rootLayout);
        // The order is: attach to the view, set repeat mode, set the media item, add the listener,
        // prepare, restore the position, then play.
        this.player = new PlayerBuilder(this).build();
        this.playerView.setPlayer(this.player);
        this.player.setRepeatMode(1);
        this.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        this.player.listeners.add(new PlayerListener(this.player));
        this.player.prepare();
        if (!this.pageId.isEmpty()) {
            // Seeks to the saved position, or to 0 when none is stored. This runs only with a page
            // id, which matches the condition in savePosition.
            this.player.seekToPosition(5, this.getSharedPreferences("education_video_positions", 0).getLong(this.positionKey(), 0L));
        }
        this.player.play();
        this.applyImmersive(true);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending runnable and message, including the queued hide,
        // before the player is released.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Runs before release, because savePosition reads the position from the live player.
        this.savePosition();
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        boolean bl;
        // Whether the player was playing is captured before pause() is called, then stored for
        // onResume.
        PlaybackController mediaPlayerWrapper = this.player;
        boolean bl2 = bl = false;
        if (mediaPlayerWrapper != null) {
            bl2 = bl;
            if (mediaPlayerWrapper.isInPlayingState()) {
                bl2 = true;
            }
        }
        this.resumeOnResume = bl2;
        this.savePosition();
        mediaPlayerWrapper = this.player;
        if (mediaPlayerWrapper != null) {
            mediaPlayerWrapper.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyImmersive(this.immersiveMode);
        // Playback restarts only when it was playing at pause time and the playback state is not
        // 4.
        if (this.resumeOnResume && this.player != null && this.player.getPlaybackState() != 4) {
            this.player.play();
        }
    }
}
