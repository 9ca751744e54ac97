// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SelectionParameters {
    public boolean useHighPrecision;
    public ReadOnlyList preferredMimeTypes;
    public ReadOnlyList preferredLanguages;
    public Object preferredRoleFlags;
    public Object maxBitrate;
    public Object maxChannelCount;
    public boolean allowMultipleSelection;
    public Object allowUnsupported;
    public Object forceLowest;
    public Object allowAdaptiveFlag;
}
