// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ApiOptionsFactory {
    public ApiOptionsFactory(Object... args) {
    }
}
