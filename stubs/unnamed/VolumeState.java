// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class VolumeState extends ActivityHolder3 {
    public float volume;
    public SpeakerRegistry registry;
}
