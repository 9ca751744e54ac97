/*
 * Keeps a Clock2 named config and a sessions HashMap that starts empty and is unsynchronized.
 */
package unnamed;

import java.util.HashMap;

public final class SessionStore {
  public final Clock2 config;

  public final HashMap sessions;

  public SessionStore(Clock2 config) {
    this.sessions = new HashMap();
    this.config = config;
  }
}
