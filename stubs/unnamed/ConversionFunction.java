// Stands in for a Tink primitive conversion function, under another of its names.
package unnamed;

public interface ConversionFunction {
    KeyHandle convert(KeyHandle handle, ConversionContext context);
}
