// Stands in for a bundled image library's scale type setting, under a renamed name.
package unnamed;

public enum ScaleType {
    DEFAULT
}
