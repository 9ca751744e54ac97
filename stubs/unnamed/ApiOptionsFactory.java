// Stands in for Play services' API client builder, under another of its names.
package unnamed;

public class ApiOptionsFactory {
    public ApiOptionsFactory(Object... args) {
    }
}
