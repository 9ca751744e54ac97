// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioHolder {
    public VolumeState volumeState;
}
