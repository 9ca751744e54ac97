// Stand-in for ExoPlayer's audio routing listener, under a renamed name.
package unnamed;

public interface RouteListener {
}
