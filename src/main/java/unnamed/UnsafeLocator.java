/*
 * Finds the Unsafe singleton by reflection and also exposes that lookup as a privileged action, so
 * callers can run it through AccessController.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {

    // Scans Unsafe's static fields for the singleton instance.
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object object = field.get(null);
            if (Unsafe.class.isInstance(object)) {
                return Unsafe.class.cast(object);
            }
        }
        // Null means no declared field held an Unsafe instance.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return UnsafeLocator.getUnsafe();
    }
}
