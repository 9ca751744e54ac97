package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The education items saved on this device. */
public final class OfflineLibrary {
    // The stored offline record of the page, or null when it was not downloaded.
    public static JSONObject findDownloadedPage(Context context, String pageId) {
        return Preconditions.offlineRecord(context, pageId);
    }
}
