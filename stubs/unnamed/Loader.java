// Stands in for a bundled library's loader, under its renamed name.
package unnamed;

public interface Loader {
}
