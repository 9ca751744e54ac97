/*
 * Supplies container extractors; provide ignores its Uri and Map and returns provideDefault's
 * array unless it is overridden.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    default ContainerExtractor[] provide(Uri uri, Map map) {
        return provideDefault();
    }

    ContainerExtractor[] provideDefault();
}
