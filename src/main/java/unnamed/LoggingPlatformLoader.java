/*
 * Chooses the logging platform once, during class initialisation. It first tries
 * DefaultLogPlatform.INSTANCE. If that class cannot load, or INSTANCE is null, it tries each class
 * name in turn through its no-argument constructor. If none works it throws, and every failure is
 * listed in the message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatformLoader {
    public static final LogPlatform logPlatform;

    static {
        LogPlatform platform = null;
        try {
            platform = DefaultLogPlatform.INSTANCE;
        } catch (NoClassDefFoundError unused) {
        }
        if (platform == null) {
            // Try each listed platform class in turn and collect the failures.
            StringBuilder builder = new StringBuilder();
            int i = 0;
            while (true) {
                // Only the first three entries of CLASS_NAMES are tried. An exception thrown from
                // this static block makes class initialisation fail.
                if (i >= 3) {
                    throw new IllegalStateException(builder.insert(0, "No logging platforms found:").toString());
                }
                String className = LogPlatform.CLASS_NAMES[i];
                try {
                    platform = (LogPlatform) Class.forName(className).getConstructor((Class[]) null).newInstance((Object[]) null);
                    break;
                } catch (Throwable th) {
                    if (th instanceof InvocationTargetException) {
                        // Reflection wraps constructor exceptions, so the cause is reported
                        // instead.
                        th = th.getCause();
                    }
                    builder.append('\n');
                    builder.append(className);
                    builder.append(": ");
                    builder.append(th);
                    i++;
                }
            }
        }
        logPlatform = platform;
    }
}
