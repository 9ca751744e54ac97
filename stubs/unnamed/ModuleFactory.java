// Stands in for ExoPlayer's ExtractorsFactory, under its renamed name.
package unnamed;

public interface ModuleFactory {
    MediaModule[] createModules();
}
