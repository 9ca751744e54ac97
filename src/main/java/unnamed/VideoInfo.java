package unnamed;

/** A video's frame size and bitrate, read before deciding whether to re-encode it. */
public final class VideoInfo {
    public final int width;
    public final int height;
    public final long bitrate;

    public VideoInfo(int width, int height, long bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
