// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RegistryValues {
    public Object iterator() {
        return null;
    }
}
