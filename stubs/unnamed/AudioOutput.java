// Stand-in for ExoPlayer's audio sink, under a renamed name.
package unnamed;

public final class AudioOutput {
    public CapabilitiesReceiver capabilitiesReceiver;
}
