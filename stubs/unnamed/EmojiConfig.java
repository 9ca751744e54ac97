// Stand-in for AndroidX Emoji2's EmojiCompat.Config, under its renamed name.
package unnamed;

public class EmojiConfig {
    public Object loader;

    public EmojiConfig(Object loader) {
        this.loader = loader;
    }
}
