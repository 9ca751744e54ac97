/*
 * Strategy that yields an iterator over an input CharSequence, given a ListenerRegistry.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy2 {
    Iterator iterate(ListenerRegistry registry, CharSequence input);
}
