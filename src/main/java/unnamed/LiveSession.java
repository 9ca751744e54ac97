package unnamed;

import org.json.JSONObject;

/**
 * The live broadcast shown on a page of the live feed: a video item of the feed, with its page id
 * and whether its replay can be watched.
 */
public class LiveSession extends VideoItem {
    public final String pageId;
    public boolean replayAvailable;

    public LiveSession(JSONObject item) {
        super(item);
        this.pageId = id;
        this.replayAvailable = item.optBoolean("replayReady", false);
    }
}
