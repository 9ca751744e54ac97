/*
 * Full-screen offline audio player whose view tree is built entirely in code, with FLAG_SECURE on
 * the window. It takes a page ID, local path and title from the intent, and looks up the downloads
 * record via Preconditions3.findDownload when only a page ID is given. The file is loaded into the
 * process-wide Player.instance, resuming from a position stored in the "education_audio_positions"
 * preferences. Between onStart and onStop, the activity sits in the player's listener list and
 * progressTicker is posted on the main-thread handler. Clicks go to PlaybackClickListener
 * instances tagged 0 to 8, and playAdjacentTrack switches among downloaded audio items.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.DrawableUtils;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.SeekBarPlaybackListener;
import unnamed.MediaPlayerWrapper;
import unnamed.PlaybackClickListener;
import unnamed.Player;
import unnamed.TaskDispatchRunnable;
import unnamed.ActivityHolder4;
import unnamed.Preconditions3;

public class SecureEducationAudioPlayerActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Main-looper handler used for progressTicker; onDestroy clears everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used only when shuffle is on.
     */
    public final Random random = new Random();

    public SeekBar seekBar;
    public TextView titleText;
    public TextView statusText;
    public TextView elapsedText;
    public TextView durationText;
    public Button speedButton;
    public Button playPauseButton;
    public Button shuffleButton;
    public Button repeatButton;

    /**
     * Set to the shared Player.instance in onCreate before the file check, so it is non-null
     * afterwards even when the file is missing.
     */
    public Player player;

    /**
     * These three start as defaults; onCreate overwrites them from the intent, and
     * playAdjacentTrack replaces them on each switch.
     */
    public String pageId = "";
    public String localPath = "";
    public String title = "Educational Audio";
    public boolean autoPlay = false;
    /**
     * When true, playAdjacentTrack picks a random index, which may be the current track.
     */
    public boolean shuffle = false;
    public int repeatMode = 0;
    /**
     * Copied from player.speed after a successful load in onCreate.
     */
    public float playbackSpeed = 1f;

    /**
     * A single instance, so removeCallbacks can cancel exactly the posts made with it.
     */
    public final ActivityHolder4 progressTicker = new ActivityHolder4(this, 15);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ThemeHelper.apply(this);

        String requestedPageId = getIntent().getStringExtra("pageId");
        pageId = requestedPageId == null ? "" : requestedPageId.trim();
        String requestedPath = getIntent().getStringExtra("localPath");
        localPath = requestedPath == null ? "" : requestedPath.trim();
        String requestedTitle = getIntent().getStringExtra("title");
        title = requestedTitle != null && !requestedTitle.trim().isEmpty() ? requestedTitle.trim() : "Educational Audio";

        // A path supplied in the intent wins; the downloads record is consulted only when no path
        // arrived and a page ID did.
        if (localPath.isEmpty() && !pageId.isEmpty()) {
            JSONObject item = Preconditions3.findDownload(this, pageId);
            if (item != null) localPath = item.optString("localPath", "");
        }

        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.main);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(44), dp(20), dp(24));
        root.setBackgroundColor(0xFF1D0704);

        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createLabel(36, Color.WHITE, "‹", false);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new PlaybackClickListener(this, 0));
        top.addView(back, new LinearLayout.LayoutParams(dp(48), dp(52)));
        TextView topTitle = createLabel(12, 0xFFFFD8CC, "STUDYNEST • OFFLINE AUDIO", true);
        topTitle.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(topTitle, new LinearLayout.LayoutParams(0, dp(52), 1));
        // -1 and -2 are the LayoutParams values for MATCH_PARENT and WRAP_CONTENT.
        root.addView(top, new LinearLayout.LayoutParams(-1, dp(52)));

        TextView art = createLabel(76, Color.WHITE, "♫", true);
        art.setGravity(Gravity.CENTER);
        GradientDrawable artBg = DrawableUtils.filled(0xFF5B1B12);
        artBg.setCornerRadius(dp(32));
        art.setBackground(artBg);
        LinearLayout.LayoutParams artParams = new LinearLayout.LayoutParams(dp(176), dp(176));
        artParams.setMargins(0, dp(18), 0, dp(20));
        root.addView(art, artParams);

        titleText = createLabel(24, Color.WHITE, title, true);
        titleText.setGravity(Gravity.CENTER);
        titleText.setMaxLines(2);
        root.addView(titleText, new LinearLayout.LayoutParams(-1, -2));

        statusText = createLabel(12, 0xFF8FF0CA, "✓ Available Offline • Protected in STUDYNEST", true);
        statusText.setGravity(Gravity.CENTER);
        statusText.setPadding(0, dp(6), 0, dp(18));
        root.addView(statusText);

        seekBar = new SeekBar(this);
        // Fixed 0–1000 range, independent of the track's length.
        seekBar.setMax(1000);
        root.addView(seekBar, new LinearLayout.LayoutParams(-1, dp(44)));

        LinearLayout times = new LinearLayout(this);
        elapsedText = createLabel(12, 0xFFE7D6D1, "0:00", false);
        durationText = createLabel(12, 0xFFE7D6D1, "0:00", false);
        durationText.setGravity(Gravity.END);
        times.addView(elapsedText, new LinearLayout.LayoutParams(0, -2, 1));
        times.addView(durationText, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(times, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout controls = new LinearLayout(this);
        controls.setGravity(Gravity.CENTER);
        controls.setPadding(0, dp(12), 0, dp(10));
        shuffleButton = createButton(18, "⇄");
        Button previous = createButton(20, "|◀");
        playPauseButton = createButton(29, "▶");
        Button nextButton = createButton(20, "▶|");
        repeatButton = createButton(18, "↻");
        playPauseButton.setTextColor(0xFF1D0704);
        GradientDrawable playBg = new GradientDrawable();
        playBg.setShape(GradientDrawable.OVAL);
        playBg.setColor(Color.WHITE);
        playPauseButton.setBackground(playBg);
        controls.addView(shuffleButton, new LinearLayout.LayoutParams(0, dp(64), 1));
        controls.addView(previous, new LinearLayout.LayoutParams(0, dp(64), 1));
        controls.addView(playPauseButton, new LinearLayout.LayoutParams(0, dp(64), 1));
        controls.addView(nextButton, new LinearLayout.LayoutParams(0, dp(64), 1));
        controls.addView(repeatButton, new LinearLayout.LayoutParams(0, dp(64), 1));
        root.addView(controls, new LinearLayout.LayoutParams(-1, dp(84)));

        LinearLayout utility = new LinearLayout(this);
        utility.setGravity(Gravity.CENTER);
        Button rewind = createPillButton("−10s");
        speedButton = createPillButton("1.0×");
        Button forward = createPillButton("+10s");
        utility.addView(rewind, new LinearLayout.LayoutParams(0, dp(48), 1));
        utility.addView(speedButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        utility.addView(forward, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(utility);

        TextView hint = createLabel(
                11,
                0xFFC9AAA1,
                "Downloaded once • Playback survives navigation • Opens instantly next time",
                false
        );
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, dp(20), 0, 0);
        root.addView(hint);

        setContentView(root);

        playPauseButton.setOnClickListener(new PlaybackClickListener(this, 1));
        previous.setOnClickListener(new PlaybackClickListener(this, 2));
        nextButton.setOnClickListener(new PlaybackClickListener(this, 3));
        rewind.setOnClickListener(new PlaybackClickListener(this, 4));
        forward.setOnClickListener(new PlaybackClickListener(this, 5));
        shuffleButton.setOnClickListener(new PlaybackClickListener(this, 6));
        repeatButton.setOnClickListener(new PlaybackClickListener(this, 7));
        speedButton.setOnClickListener(new PlaybackClickListener(this, 8));
        seekBar.setOnSeekBarChangeListener(new SeekBarPlaybackListener(this, 4));

        // Lazily create the shared player instance
        if (Player.instance == null) {
            synchronized (Player.class) {
                if (Player.instance == null) {
                    Player.instance = new Player(getApplicationContext());
                }
            }
        }
        player = Player.instance;

        File audioFile = localPath != null && !localPath.trim().isEmpty() ? new File(localPath.trim()) : null;
        // A zero-length file counts as unavailable, the same as a missing one.
        if (audioFile == null || !audioFile.exists() || audioFile.length() <= 0L) {
            statusText.setText("Offline audio file is unavailable. Download it again from Educational Center.");
            playPauseButton.setEnabled(false);
            return;
        }

        long savedPosition = getSharedPreferences("education_audio_positions", MODE_PRIVATE)
                .getLong(positionKey(pageId, localPath), 0L);
        // The final load flag is true for a different file, or when the wrapper is in state 4
        // (shown as Finished in updateControls). It is false when the same file is still active
        // and not finished.
        boolean alreadyActive = localPath.equals(player.localPath);
        boolean started = player.load(
                pageId,
                localPath,
                title,
                savedPosition,
                !alreadyActive || player.wrapper.getState() == 4
        );

        if (!started) {
            statusText.setText("Offline audio file is unavailable. Download it again from Educational Center.");
            return;
        }

        // Reflects the shared player's speed, which may carry over from earlier playback; 1.5f
        // shows "1.5×".
        playbackSpeed = player.speed;
        if (speedButton != null) {
            speedButton.setText(playbackSpeed + "×");
        }
        updateControls();
    }

    /**
     * Removing before posting keeps at most one pending progressTicker, even if onStart runs twice
     * without an onStop.
     */
    @Override public final void onStart() {
        super.onStart();
        if (player != null) {
            player.listeners.add(this);
            runOnUiThread(new TaskDispatchRunnable(this, 9));
        }
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    /**
     * Saves before detaching, so the stored position matches the last point reached; nothing here
     * pauses the player.
     */
    @Override public final void onStop() {
        savePosition();
        handler.removeCallbacks(progressTicker);
        if (player != null) player.listeners.remove(this);
        super.onStop();
    }

    /**
     * Passing null removes every callback and message on the handler, progressTicker included.
     */
    @Override public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        savePosition();
        super.onDestroy();
    }

    /**
     * Shows the pause glyph while playing and the play glyph otherwise. The title is the player's
     * own trimmed title, else this activity's. Status depends on wrapper state: 2 shows preparing,
     * 4 finished, anything else playing or paused. The elapsed label is not touched here.
     */
    public final void updateControls() {
        if (player == null) return;

        MediaPlayerWrapper mp = player.wrapper;
        boolean playing = mp.isPlaying();
        playPauseButton.setText(playing ? "Ⅱ" : "▶");
        titleText.setText(
                player.title == null || player.title.trim().isEmpty() ? title : player.title.trim()
        );

        // A negative duration clamps to 0, which leaves the duration label with its previous text.
        long duration = Math.max(0L, mp.getDuration());
        if (duration > 0L) durationText.setText(formatTime(duration));

        if (mp.getState() == 2) {
            statusText.setText("Preparing offline audio…");
        } else if (mp.getState() == 4) {
            statusText.setText("✓ Finished • Tap play to replay");
        } else {
            statusText.setText(
                    "✓ Available Offline • " + (playing ? "Playing" : "Paused")
                            + " • Protected in STUDYNEST"
            );
        }
    }

    /**
     * size is in sp, the unit TextView.setTextSize(float) uses.
     */
    public final TextView createLabel(int size, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    /**
     * A transparent background and no forced caps keep the symbol labels as written.
     */
    public final Button createButton(int size, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextSize(size);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public final Button createPillButton(String text) {
        Button button = createButton(13, text);
        GradientDrawable bg = DrawableUtils.filled(0xFF4B1B14);
        bg.setCornerRadius(dp(12));
        button.setBackground(bg);
        return button;
    }

    /**
     * Rounds to whole pixels: at density 2.75, dp(20) is 55 and dp(44) is 121.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Minutes are not split into hours, so 3,725,000 ms is 3725 s, shown as "62:05". Negative
     * input shows "0:00", and Locale.US keeps ASCII digits.
     */
    public static String formatTime(long ms) {
        long safeMs = Math.max(0L, ms);
        long seconds = safeMs / 1000L;
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    /**
     * Collects downloads whose content type starts with audio/ or whose file name has one of five
     * extensions, ignoring case. The current track is the first item matching this activity's IDs,
     * else index 0. Without shuffle the index wraps: with 4 tracks, index 0 and direction -1 give
     * (0 - 1 + 4) % 4 = 3. The old position is saved before the fields change, and the new track
     * starts from its own saved position.
     */
    public final void playAdjacentTrack(int direction) {
        ArrayList<JSONObject> tracks = new ArrayList<>();
        for (JSONObject item : Preconditions3.listDownloads(this)) {
            String contentType = item.optString("contentType", "").toLowerCase(Locale.US);
            String fileName = item.optString("fileName", "").toLowerCase(Locale.US);
            if (contentType.startsWith("audio/")
                    || fileName.endsWith(".mp3")
                    || fileName.endsWith(".m4a")
                    || fileName.endsWith(".aac")
                    || fileName.endsWith(".wav")
                    || fileName.endsWith(".ogg")) {
                tracks.add(item);
            }
        }

        // With one track or none there is nothing to switch to.
        if (tracks.size() < 2) {
            Toast.makeText(this, "No other offline audio files.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentIndex = 0;
        for (int i = 0; i < tracks.size(); i++) {
            JSONObject item = tracks.get(i);
            // && binds tighter than ||, so a page ID match counts only when pageId is set, while a
            // path match counts either way.
            if (!pageId.isEmpty() && pageId.equals(item.optString("pageId"))
                    || localPath.equals(item.optString("localPath"))) {
                currentIndex = i;
                break;
            }
        }

        int nextIndex = shuffle
                ? random.nextInt(tracks.size())
                : (currentIndex + direction + tracks.size()) % tracks.size();
        JSONObject next = tracks.get(nextIndex);

        savePosition();
        pageId = next.optString("pageId");
        localPath = next.optString("localPath");
        title = next.optString("title", "Educational Audio");
        long position = getSharedPreferences("education_audio_positions", MODE_PRIVATE)
                .getLong(positionKey(pageId, localPath), 0L);
        // Passes true, the same choice onCreate makes for a file that is not already active.
        player.load(pageId, localPath, title, position, true);
        titleText.setText(title);
        updateControls();
    }

    /**
     * Uses the player's loaded IDs rather than this activity's fields, so the entry follows what
     * is actually loaded. It skips when both IDs are empty, clamps negative positions to 0, and
     * apply() writes asynchronously.
     */
    public final void savePosition() {
        if (player == null) return;
        String savingPageId = player.pageId;
        String savingPath = player.localPath;
        if (savingPageId.isEmpty() && savingPath.isEmpty()) return;
        getSharedPreferences("education_audio_positions", MODE_PRIVATE)
                .edit()
                .putLong(
                        positionKey(savingPageId, savingPath),
                        Math.max(0L, player.wrapper.getCurrentPosition())
                )
                .apply();
    }

    /**
     * Prefers the trimmed page ID, falling back to the path. Each character outside letters,
     * digits, underscore and hyphen becomes an underscore, so ID "" with path "/a/b.mp3" gives
     * "position__a_b_mp3".
     */
    public static String positionKey(String id, String path) {
        String value = id == null || id.trim().isEmpty() ? path : id.trim();
        return "position_" + (value == null ? "" : value.trim())
                .replaceAll("[^A-Za-z0-9_-]", "_");
    }
}
