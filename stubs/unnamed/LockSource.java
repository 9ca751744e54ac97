// Stands in for a bundled media library's lock object, under its renamed name.
package unnamed;

public final class LockSource {
}
