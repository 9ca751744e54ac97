// Stand-in for AndroidX's permission helpers and Material's colour helpers, with the ads crash hook.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    // The theme's colour for the attribute, or 0 when the theme has none.
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) return 0;
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // The overlay colour at the given alpha, composited over the opaque background colour.
    public static int layer(float alpha, int background, int overlay) {
        float a = alpha * (overlay >>> 24) / 255f;
        int r = Math.round(((overlay >> 16) & 0xFF) * a + ((background >> 16) & 0xFF) * (1 - a));
        int g = Math.round(((overlay >> 8) & 0xFF) * a + ((background >> 8) & 0xFF) * (1 - a));
        int b = Math.round((overlay & 0xFF) * a + (background & 0xFF) * (1 - a));
        return (background & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    public static void reportCrash(Context context, Throwable error) {
        Log.e("ThemeColors", "Crash in " + context.getPackageName(), error);
    }
}
