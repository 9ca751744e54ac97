// Stand-in for AndroidX Emoji2's background font loader, under its renamed name.
package unnamed;

import android.content.Context;

public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
