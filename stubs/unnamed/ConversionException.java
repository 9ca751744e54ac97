// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ConversionException {
    public ConversionException(Object... args) {
    }
}
