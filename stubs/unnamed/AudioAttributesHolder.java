// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioAttributesHolder {
    public AudioAttributes getPlatformAttributes() {
        return null;
    }
}
