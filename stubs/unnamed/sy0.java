// Stand-in for the source-building part of ExoPlayer's media source factory, under its renamed
// name: the data source factory and the factories and sources built with it, by type.
package unnamed;

import java.util.HashMap;

public final class sy0 {
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public Object f;
}
