// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SelectionParameters {
    public boolean useHighPrecision;
    public ReadOnlyList preferredMimeTypes;
    public ReadOnlyList preferredLanguages;
    public int preferredRoleFlags;
    public int maxBitrate = Integer.MAX_VALUE;
    public int maxChannelCount = Integer.MAX_VALUE;
    public boolean allowMultipleSelection;
    public boolean allowUnsupported;
    public boolean forceLowest;
    public boolean allowAdaptiveFlag;
}
