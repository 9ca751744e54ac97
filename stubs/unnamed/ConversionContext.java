// Stands in for a Tink primitive conversion context, under another of its names.
package unnamed;

public class ConversionContext {
    public ConversionContext(Object... args) {
    }
}
