/*
 * Reports, as a one-character status string, whether a class named in remote configuration
 * declares a method whose name matches a configured regular expression. getCachedValue returns the
 * cached status only when the feature flag and all three config strings are set. When the cache is
 * empty it schedules a RefreshTask on the executor and returns null. resolveStatus does the lookup
 * itself, decoding the class map and the method pattern with decodeXor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkFeatureChecker {
    /**
     * Starts as the empty string, which getCachedValue treats as no status yet, so the first
     * eligible call always schedules a refresh.
     */
    public final AtomicReference cache;
    public final Context context;
    public final ConfigSnapshot fallbackHost;
    public final Executor executor;

    public SdkFeatureChecker(Context context, ConfigSnapshot fallbackHost, BackgroundExecutor executor) {
        this.cache = new AtomicReference("");
        this.context = context;
        this.fallbackHost = fallbackHost;
        this.executor = executor;
    }

    // Decodes a base64 value and XORs it with the configured key
    public static final String decodeXor(String base64) {
        ConfigKey2 key = ConfigKeys.XOR_KEY;
        // Flag 10 is URL_SAFE (8) plus NO_WRAP (2). The input below is decoded with default flags
        // and the platform charset.
        byte[] secretBytes = Base64.decode((String) ConfigProvider2.INSTANCE.flags.getValue(key), 10);
        String secret = new String(secretBytes, StandardCharsets.UTF_8);
        String decoded = new String(Base64.decode(base64, 0));
        char[] inputChars = decoded.toCharArray();

        for (int index = 0; index < inputChars.length; ++index) {
            // The key repeats cyclically, so with a 3-character key, index 4 uses key character 1.
            inputChars[index] = (char) (inputChars[index] ^ secret.charAt(index % secret.length()));
        }

        return new String(inputChars);
    }

    public final String getCachedValue() {
        ConfigKey2 key = ConfigKeys.ENABLED;
        FlagStore flags = ConfigProvider2.INSTANCE.flags;
        // All four conditions must hold. Otherwise the method returns null without reading the
        // cache or using the executor.
        if ((Boolean) flags.getValue(key) && !((String) flags.getValue(ConfigKeys.CLASS_MAP)).isEmpty()
                && !((String) flags.getValue(ConfigKeys.METHOD_PATTERN)).isEmpty()
                && !((String) flags.getValue(ConfigKeys.XOR_KEY)).isEmpty()) {
            String returnStatus = (String) this.cache.get();
            if (returnStatus.isEmpty()) {
                this.executor.execute(new RefreshTask(this, 25));
                return null;
            } else {
                return returnStatus;
            }
        } else {
            return null;
        }
    }

    // Status codes: 0 no match, 1 match, 2 no class, 3 no pattern, 4-7 lookup failures
    public final String resolveStatus() {
        String className;
        // When fallbackHost.fallback is set, the class checked is FallbackHost itself and the
        // class map is not read.
        if (this.fallbackHost.fallback) {
            className = FallbackHost.class.getName();
        } else {
            try {
                ConfigKey2 key = ConfigKeys.CLASS_MAP;
                String classMap = decodeXor((String) ConfigProvider2.INSTANCE.flags.getValue(key));
                // The decoded map is JSON keyed by the host index as a decimal string, so index 3
                // reads key "3". A missing key raises JSONException, a non-string value raises
                // ClassCastException, and bad base64 raises IllegalArgumentException. Each of
                // these leaves className null, which gives status "2".
                className = (String) new JSONObject(classMap).get(Integer.toString(this.fallbackHost.index));
            } catch (IllegalArgumentException | JSONException | ClassCastException | NullPointerException exception) {
                // Exceptions are logged only while the debug logging flag is on.
                if ((Boolean) ConfigProvider2.INSTANCE.flags.getValue(ConfigKeys.DEBUG_LOGGING)) {
                    AppContext.INSTANCE.logger.error("SdkIE", exception);
                }
                className = null;
            }
        }

        if (TextUtils.isEmpty(className)) {
            return "2";
        } else {
            String methodPattern = null;

            try {
                ConfigKey2 key = ConfigKeys.METHOD_PATTERN;
                // Only IllegalArgumentException, from malformed base64, is caught here. A failure
                // leaves the pattern null, which gives status "3".
                methodPattern = decodeXor((String) ConfigProvider2.INSTANCE.flags.getValue(key));
            } catch (IllegalArgumentException exception) {
                if ((Boolean) ConfigProvider2.INSTANCE.flags.getValue(ConfigKeys.DEBUG_LOGGING)) {
                    AppContext.INSTANCE.logger.error("SdkIE", exception);
                }
            }

            if (TextUtils.isEmpty(methodPattern)) {
                return "3";
            } else {
                try {
                    // The class is loaded through the context's class loader. Only methods
                    // declared on that class are tested, not inherited ones.
                    Class<?> clazz = this.context.getClassLoader().loadClass(className);
                    Method[] methods = clazz.getDeclaredMethods();

                    for (Method method : methods) {
                        // matches requires the whole name to fit the pattern, and the first hit
                        // returns "1". An invalid pattern surfaces here as status "5". A class
                        // with no declared methods returns "0" before the pattern is ever
                        // compiled.
                        if (method.getName().matches(methodPattern)) {
                            return "1";
                        }
                    }

                    return "0";
                } catch (ClassNotFoundException e) {
                    return "4";
                } catch (PatternSyntaxException e) {
                    return "5";
                } catch (NoClassDefFoundError e) {
                    return "6";
                } catch (SecurityException e) {
                    return "7";
                }
            }
        }
    }
}
