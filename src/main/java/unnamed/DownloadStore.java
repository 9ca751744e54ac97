package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Two things share this name. The static part is the general feed's downloaded videos: one JSON
 * record per page (the feed item with localPath set) in the "tellalin_general_video_offline"
 * preferences, under "video_" + user id + "_" + page id, the files under files/general_videos.
 * The instance part is the base of a client transport, which ForwardingTransport extends.
 */
public abstract class DownloadStore {
    public static final String PREFS = "tellalin_general_video_offline";

    public final int kind;

    public DownloadStore(int kind) {
        this.kind = kind;
    }

    public abstract TransportAttributes getAttributes();

    public abstract ChannelStats getChannelStats();

    public abstract ScheduledExecutorService getScheduledExecutorService();

    public abstract TransportStream newStream(StreamArgs args);

    public abstract void shutdown();

    public abstract void startStream(StreamRequest request, StreamListener listener);

    public static String key(Context context, String pageId) {
        String userId = new SessionStore2(context.getApplicationContext(), 0).getString("userId");
        return "video_" + userId + "_" + pageId;
    }

    /** The record of a downloaded page whose file is still there, or null. */
    public static JSONObject findByPageId(Context context, String pageId) {
        if (TextUtils.isEmpty(pageId)) return null;
        String text = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key(context, pageId), null);
        if (text == null) return null;
        try {
            JSONObject record = new JSONObject(text);
            File file = new File(record.optString("localPath"));
            return file.isFile() && file.length() > 0 ? record : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject findDownload(Context context, String pageId) {
        return findByPageId(context, pageId);
    }

    /** Every download of the signed-in user whose file is still there. */
    public static ArrayList<JSONObject> listAll(Context context) {
        ArrayList<JSONObject> records = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String prefix = key(context, "");
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith(prefix)) continue;
            JSONObject record = findByPageId(context, entry.getKey().substring(prefix.length()));
            if (record != null) records.add(record);
        }
        return records;
    }

    /** Records a finished download; the item gets its local path. */
    public static void save(Context context, JSONObject item, File file) {
        try {
            JSONObject record = new JSONObject(item.toString());
            record.put("localPath", file.getAbsolutePath());
            record.put("savedAtMs", System.currentTimeMillis());
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(key(context, item.optString("pageId")), record.toString()).apply();
        } catch (Exception ignored) {
            // Without a record the video is streamed again next time.
        }
    }

    /**
     * The file a download goes to: for example ("p1", "clip.mp4", "video/mp4") gives
     * files/general_videos/p1-clip.mp4; a name without extension gets ".mp4".
     */
    public static File resolveFile(Context context, String id, String fileName, String contentType) {
        File dir = new File(context.getFilesDir(), "general_videos");
        if (!dir.exists()) dir.mkdirs();
        String name = TextUtils.isEmpty(fileName) ? "video" : fileName;
        if (name.lastIndexOf('.') <= 0) {
            name = name + (contentType != null && contentType.contains("webm") ? ".webm" : ".mp4");
        }
        String safe = (id + "-" + name).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
        return new File(dir, safe);
    }
}
