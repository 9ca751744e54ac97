/*
 * Shares three concurrent maps and a lock object among other code; the maps start empty and this
 * class adds no logic.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedRegistry {

    public final Object lock = new Object();

    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public final ConcurrentHashMap pending = new ConcurrentHashMap();

    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();
}
