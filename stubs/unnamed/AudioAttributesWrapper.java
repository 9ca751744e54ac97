// Stand-in for ExoPlayer's audio attributes, under another renamed name.
package unnamed;

public final class AudioAttributesWrapper {
}
