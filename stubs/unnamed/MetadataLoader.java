// Stand-in for AndroidX Emoji2's EmojiCompat.MetadataRepoLoader, under its renamed name.
package unnamed;

public interface MetadataLoader {
    /** Loads the emoji metadata and reports to the callback. */
    void load(LoadCallback callback);
}
