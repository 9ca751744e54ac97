/*
 * Keeps one process-wide RegistryMap. clearAll empties it only when it holds no values; if any
 * value is present, it throws instead of clearing.
 */
package unnamed;

import java.util.Iterator;

public abstract class CallbackRegistry {
  public static final RegistryMap registry = new RegistryMap(0);

  public static synchronized void clearAll() {
    Iterator iterator = ((RegistryValues) registry.values()).iterator();
    if (!iterator.hasNext()) {
      registry.clear();
      return;
    }
    if (iterator.next() == null) {
      throw null;
    }
    throw new ClassCastException();
  }
}
