// Stands in for a bundled library's function interface, under its renamed name.
package unnamed;

public interface hw {
    Object apply(Object value);
}
