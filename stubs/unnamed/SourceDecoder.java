// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface SourceDecoder {
    boolean handles(Object source, DecodeOptions options);
    DecodedResource decode(Object source, int width, int height, DecodeOptions options);
}
