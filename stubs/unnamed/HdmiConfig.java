// Stand-in for ExoPlayer's audio attributes, under a renamed name: 1 speech, 2 music.
package unnamed;

public final class HdmiConfig {
    public final int contentType;

    public HdmiConfig(int contentType) {
        this.contentType = contentType;
    }
}
