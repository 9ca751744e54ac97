// Stand-in for ExoPlayer's data source factory interface, under a renamed name.
package unnamed;

public interface StreamDataFactory {
}
