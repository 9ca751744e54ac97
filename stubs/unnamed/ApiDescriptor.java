// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ApiDescriptor {
    public ApiDescriptor(Object... args) {
    }

    public Object createDataSource(Object... args) {
        return null;
    }

    public Object loadFactory(Object... args) {
        return null;
    }
}
