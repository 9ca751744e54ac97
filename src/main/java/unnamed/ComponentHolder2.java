/*
 * Holds a context and callbacks. clock is always ValueMapper3.FILE_PATH_MAPPER, and registeredKeys
 * and lock are static, so every instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ComponentHolder2
{
  public final ComponentContext context;
  public final ErrorCallback clock;
  public final Callbacks callbacks;
  public final static LinkedHashSet registeredKeys = new LinkedHashSet();
  public final static Object lock = new Object();

  public ComponentHolder2(ComponentContext context, Callbacks callbacks)
  {
    this.clock = ValueMapper3.FILE_PATH_MAPPER;
    this.context = context;
    this.callbacks = callbacks;
  }

}
