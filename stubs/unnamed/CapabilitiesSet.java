// Stand-in for ExoPlayer's audio capabilities, under a renamed name.
package unnamed;

public final class CapabilitiesSet {
    public final int maxChannelCount;

    public CapabilitiesSet(int maxChannelCount) {
        this.maxChannelCount = maxChannelCount;
    }
}
