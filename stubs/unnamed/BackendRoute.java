// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BackendRoute {
    public BackendRoute(Object... args) {
    }

    public Object backendName;
}
