// Stands in for a bundled library's supplier interface, under its renamed name.
package unnamed;

public interface jx4 {
    Object get();
}
