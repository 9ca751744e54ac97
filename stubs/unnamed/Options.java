// Stands in for a bundled library's options marker interface (Play services API options), under
// its renamed name.
package unnamed;

public interface Options {
}
