// Stand-in for the RTMP streaming library's stream profile (audio-only and so on), under its renamed name.
package unnamed;

public final class StreamProfile {
    public final int type;

    public StreamProfile(int type) {
        this.type = type;
    }
}
