// Stand-in for AndroidX Emoji2's DefaultEmojiCompatConfig, under its renamed name.
package unnamed;

import android.content.Context;

public final class EmojiConfigFactory {
    private EmojiConfigFactory() {
    }

    /** The config of the installed emoji font provider; the stand-in finds none. */
    public static EmojiConfig create(Context context) {
        return null;
    }
}
