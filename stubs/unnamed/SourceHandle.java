// Stands in for a bundled library's handle of a media source, under a renamed name.
package unnamed;

public final class SourceHandle {
}
