package unnamed;

import org.json.JSONObject;

/** One live stream of the live feed, read from a list entry of the backend. */
public class VideoItem {
    public final String id;
    public final String title;
    public final String description;
    public final String ownerUserId;
    public final String ownerName;
    public final String avatarUrl;
    public final String coverUrl;
    // Where the stream plays.
    public final String url;
    public final String pageUrl;
    // FREE or PAID.
    public final String accessType;
    public final long price;
    public final int previewSeconds;
    public final long viewers;
    // LIVE, ENDED ...; set to ENDED once the stream is seen to end.
    public String status;
    public boolean replayReady;

    public VideoItem(JSONObject item) {
        this.id = item.optString("pageId", item.optString("id"));
        this.title = item.optString("title");
        this.description = item.optString("description");
        this.ownerUserId = item.optString("ownerUserId");
        this.ownerName = item.optString("ownerName", "Creator");
        this.avatarUrl = item.optString("ownerAvatarUrl", item.optString("avatarUrl"));
        this.coverUrl = item.optString("coverUrl", item.optString("thumbnailUrl"));
        this.url = item.optString("manifestUrl", item.optString("playbackUrl"));
        this.pageUrl = item.optString("pageUrl");
        this.accessType = item.optString("liveAccessMode", item.optString("accessMode", "FREE")).toUpperCase(java.util.Locale.US);
        this.price = item.optLong("price", 0L);
        this.previewSeconds = item.optInt("previewSeconds", 0);
        this.viewers = item.optLong("viewerCount", 0L);
        this.status = item.optString("liveStatus", "LIVE");
        this.replayReady = item.optBoolean("replayReady", false);
    }
}
