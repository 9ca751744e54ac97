// Stands in for a bundled library's loader (the size of what it loads), under its renamed name.
package unnamed;

public abstract class Loader {
    public long totalSize;
}
