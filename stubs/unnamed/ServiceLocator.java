// Stands in for AndroidX ContextCompat's system-service lookup by class, under a renamed name.
package unnamed;

import android.content.Context;

public final class ServiceLocator {
    public static <T> T get(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
