// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AuxiliaryTrackMetadata {
    public AuxiliaryTrackMetadata(Object... args) {
    }

    public Object type;
}
