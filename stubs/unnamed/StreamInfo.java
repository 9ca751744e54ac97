// Stand-in for media3's AVI stream header (and the player's stream details), under a renamed name.
package unnamed;

public class StreamInfo {
    // The stream's four-character type, read little-endian.
    public final int type;
    public final int scale;
    public final int rate;
    public final int length;

    public StreamInfo(int type, int scale, int rate, int length) {
        this.type = type;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
    }

    /** 1 for audio ("auds"), 2 for video ("vids"), 3 for text ("txts"), else -1. */
    public int streamType() {
        switch (type) {
            case 1935963489:
                return 1;
            case 1935960438:
                return 2;
            case 1937012852:
                return 3;
            default:
                return -1;
        }
    }
}
