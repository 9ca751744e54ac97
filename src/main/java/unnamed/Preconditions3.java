package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Argument checks of the bundled Play services and Firebase code, and the lookups of the saved
 * education downloads. The downloads are the offline library's records (Preconditions) and their
 * files live in the app's private "education_offline" folder.
 */
public final class Preconditions3 {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void logInfo(String message) {
        Log.i("FIAM.Headless", message);
    }

    // The file a download of the page is written to: "<page>_<file name>" in the private folder.
    public static File getOfflineFile(Context context, String pageId, String fileName, String contentType) {
        File folder = new File(context.getFilesDir(), "education_offline");
        folder.mkdirs();
        String name = TextUtils.isEmpty(fileName) ? "content" : fileName;
        return new File(folder, safeName(pageId) + "_" + safeName(name));
    }

    public static File createVideoFile(Context context, String pageId, String fileName, String contentType) {
        return getOfflineFile(context, pageId, TextUtils.isEmpty(fileName) ? "video.mp4" : fileName, contentType);
    }

    // Letters, digits, dot, dash and underscore stay; anything else becomes "_".
    public static String safeName(String value) {
        return (value == null ? "" : value).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    // The saved record of the page whose file is still on the device, or null.
    public static JSONObject findSaved(Context context, String pageId) {
        JSONObject record = Preconditions.offlineRecord(context, pageId);
        if (record == null) return null;
        String path = record.optString("localPath");
        return !path.isEmpty() && new File(path).exists() ? record : null;
    }

    public static JSONObject findDownload(Context context, String pageId) {
        return findSaved(context, pageId);
    }

    public static JSONObject findOfflineItem(Context context, String pageId) {
        return findSaved(context, pageId);
    }

    public static JSONObject findVideoInfo(Context context, String pageId) {
        return findSaved(context, pageId);
    }

    public static File findDownloadedFile(Context context, String pageId) {
        JSONObject record = findSaved(context, pageId);
        return record == null ? null : new File(record.optString("localPath"));
    }

    // Every saved record whose file is still on the device.
    public static ArrayList<JSONObject> listDownloads(Context context) {
        ArrayList<JSONObject> saved = new ArrayList<>();
        for (Object item : Preconditions.offlineItems(context)) {
            JSONObject record = (JSONObject) item;
            String path = record.optString("localPath");
            if (!path.isEmpty() && new File(path).exists()) saved.add(record);
        }
        return saved;
    }

    public static ArrayList listSaved(Context context) {
        return listDownloads(context);
    }

    // As a font request's result handler (FontLoadCallback): the holder already keeps the
    // typeface, so nothing more is done with the outcome.
    public void reportFailure(int reason) {
    }

    public void reportSuccess(Typeface typeface, boolean onHandler) {
    }
}
