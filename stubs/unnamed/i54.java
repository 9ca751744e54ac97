// Stands in for a bundled library's consumer interface, under its renamed name.
package unnamed;

public interface i54 {
    void accept(Object value);
}
