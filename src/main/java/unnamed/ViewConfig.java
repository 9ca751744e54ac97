/*
 * Holds view display settings built from an optional context: application context, scale type,
 * shape, a fixed elevation and a request slot.
 */
package unnamed;

import android.content.Context;

public final class ViewConfig {
    public final Context appContext;
    public ScaleType scaleType;
    public ContentSize shape;
    public final float elevation;
    public ActivityLauncher pendingRequest;

    public ViewConfig(Context context) {
        // A null context leaves appContext null.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.scaleType = ScaleType.DEFAULT;
        // Shape is set only when there is no context; otherwise it stays null.
        if (context == null) {
            this.shape = ContentSize.UNSPECIFIED;
        }
        this.elevation = 8.0f;
    }
}
