/*
 * Two static AtomicReference fields start empty when the class loads; callers read and replace
 * their values atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedReferences {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    public static final AtomicReference instanceRef = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
