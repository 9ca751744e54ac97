// Stands in for ExoPlayer's Extractor, under its renamed name.
package unnamed;

public interface MediaModule {
}
