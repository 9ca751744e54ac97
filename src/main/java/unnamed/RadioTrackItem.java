package unnamed;

/** One track of a radio station's playlist, as the session payload lists it. */
public final class RadioTrackItem {
    public final String trackId;
    public final String title;
    public final String artist;
    public final String url;
    public final String cacheKey;

    public RadioTrackItem(String trackId, String title, String artist, String url, String cacheKey) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.url = url;
        this.cacheKey = cacheKey;
    }
}
