// Stand-in for a piece of a bundled library.
package unnamed;

import android.app.Service;

public class CachingProvider {
    public static Service findService(CachingProvider cachingProvider, String text, String text2) {
        return null;
    }

    public Object serviceCache;

    public void remove(String text) {
    }

    public static void putServiceEntry(CachingProvider cachingProvider, Service service) {
    }
}
