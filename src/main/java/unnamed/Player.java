package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tellalin.malipo.activities.SecureEducationAudioPlayerActivity;

/**
 * The audio session of the offline education player, shared by every audio screen: the track it
 * holds, its speed, and the screens that show it. Every player change refreshes those screens,
 * and every two seconds the position of a playing track is saved.
 */
public final class Player implements PlaybackEventListener {
    public static volatile Player instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaPlayerWrapper wrapper;
    public final LiveController engine;
    public final Set<SecureEducationAudioPlayerActivity> listeners = new CopyOnWriteArraySet<>();
    public String pageId = "";
    public String localPath = "";
    public String title = "";
    public float speed = 1.0f;

    public Player(Context context) {
        this.context = context;
        this.wrapper = new PlayerBuilder(context).build();
        this.engine = wrapper;
        wrapper.listeners.add(this);
        handler.postDelayed(new TaskRunner(this, 11), 2000L);
    }

    /**
     * Returns false when the file is missing or empty. With restart the file is loaded again at
     * positionMs and starts playing; without it the current session is kept as it is.
     */
    public boolean load(String pageId, String localPath, String title, long positionMs, boolean restart) {
        File file = localPath == null ? null : new File(localPath.trim());
        if (file == null || !file.exists() || file.length() <= 0L) {
            return false;
        }
        this.pageId = pageId == null ? "" : pageId;
        this.localPath = localPath;
        this.title = title;
        if (restart) {
            wrapper.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
            wrapper.seekTo(0, Math.max(0L, positionMs));
            wrapper.prepare();
            wrapper.play();
        }
        return true;
    }

    public void seekTo(long positionMs) {
        wrapper.seekToPosition(5, Math.max(0L, positionMs));
        refreshScreens();
    }

    // Saves the position of a playing track under the key the audio screen reads.
    public void tick() {
        if (!wrapper.isPlaying() || (pageId.isEmpty() && localPath.isEmpty())) {
            return;
        }
        context.getSharedPreferences("education_audio_positions", Context.MODE_PRIVATE).edit()
                .putLong(SecureEducationAudioPlayerActivity.positionKey(pageId, localPath),
                        Math.max(0L, wrapper.getCurrentPosition()))
                .apply();
    }

    public void refreshScreens() {
        for (SecureEducationAudioPlayerActivity screen : listeners) {
            screen.updateControls();
        }
    }

    @Override
    public void onActiveChanged(boolean active) {
        refreshScreens();
    }

    @Override
    public void onStateChanged(int state) {
        refreshScreens();
    }
}
