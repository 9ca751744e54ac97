/*
 * Base for metadata values with a fixed name, which toString returns.
 */
package unnamed;

public abstract class NamedValue implements TrackMetadata {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
