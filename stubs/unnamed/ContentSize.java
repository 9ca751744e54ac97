// Stands in for a renamed media3 capability snapshot (also a view's default shape).
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ContentSize {
    public static final ContentSize UNSPECIFIED = new ContentSize();

    public static ContentSize create(Context context, Intent intent, Object config, Object device, Object devices) {
        return new ContentSize();
    }
}
