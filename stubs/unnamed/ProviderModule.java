// Stands in for a dependency-injection module of the in-app messaging setup.
package unnamed;

public final class ProviderModule {
}
