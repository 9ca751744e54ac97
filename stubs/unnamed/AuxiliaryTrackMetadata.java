// Stands in for a renamed media3 MP4 metadata entry.
package unnamed;

public class AuxiliaryTrackMetadata {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int type;

    public AuxiliaryTrackMetadata(String key, byte[] value, int localeIndicator, int type) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.type = type;
    }
}
