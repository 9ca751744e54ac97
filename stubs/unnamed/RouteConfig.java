// Stands in for the media library's audio output configuration, under a renamed name.
package unnamed;

public final class RouteConfig {
}
