/*
 * Single shared instance holding an empty ConcurrentHashMap cache, plus a RegistryKey created once
 * when the class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class RegistryCache
{
  public final ConcurrentHashMap cache;

  public final static RegistryKey EMPTY_KEY;
  public final static RegistryCache INSTANCE;

  static
  {
    EMPTY_KEY = new RegistryKey("");
    INSTANCE = new RegistryCache();
  }

  public RegistryCache()
  {
    this.cache = new ConcurrentHashMap<>();
  }

}
