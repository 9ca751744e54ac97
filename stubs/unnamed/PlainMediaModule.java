// Stands in for the media library's extractor of plain (headerless) streams, under a renamed name.
package unnamed;

public final class PlainMediaModule implements MediaModule {
}
