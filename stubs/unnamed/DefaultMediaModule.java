// Stand-in for ExoPlayer's default extractor of an unknown container, under its renamed name.
package unnamed;

public final class DefaultMediaModule implements MediaModule {
}
