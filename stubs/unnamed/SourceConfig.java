// Stand-in for the source-building part of ExoPlayer's media source factory, under a renamed
// name: the data source factory and the factories and sources built with it, by type.
package unnamed;

import java.util.HashMap;

public final class SourceConfig {
    public Object dataFactory;
    public final HashMap factoriesByType = new HashMap();
    public final HashMap sourcesByType = new HashMap();
    public static Object DEFAULT;
}
