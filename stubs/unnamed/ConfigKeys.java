// Stands in for a renamed holder of Play services ads flag keys.
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey2 ADID_SIGNAL_ENABLED = new ConfigKey2();
    public static final ConfigKey2 ADID_SIGNAL_ENABLED_V2 = new ConfigKey2();
    public static final ConfigKey2 ADID_TIMEOUT_MS = new ConfigKey2();
    public static final ConfigKey2 AD_STATE_REPORTING = new ConfigKey2();
    public static final ConfigKey2 CLASS_MAP = new ConfigKey2();
    public static final ConfigKey2 DEBUG_LOGGING = new ConfigKey2();
    public static final ConfigKey2 ENABLED = new ConfigKey2();
    public static final ConfigKey2 ENGINE_CONFIG = new ConfigKey2();
    public static final ConfigKey2 FETCH_ENABLED = new ConfigKey2();
    public static final ConfigKey2 HSDP_PREWARM_ENABLED = new ConfigKey2();
    public static final ConfigKey2 LENGTH_KEY = new ConfigKey2();
    public static final ConfigKey2 MAX_AGE_MILLIS = new ConfigKey2();
    public static final ConfigKey2 METHOD_PATTERN = new ConfigKey2();
    public static final ConfigKey2 POSITION_KEY = new ConfigKey2();
    public static final ConfigKey2 REQUIRED_VERSION = new ConfigKey2();
    public static final ConfigKey2 SESSION_TIMEOUT_MS = new ConfigKey2();
    public static final ConfigKey2 XOR_KEY = new ConfigKey2();
    public static final ConfigKey2 configProviderFlag = new ConfigKey2();
    public static final ConfigKey2 contextInfoEnabled = new ConfigKey2();
    public static final ConfigKey2 countAllRequests = new ConfigKey2();
    public static final ConfigKey2 patternRegex = new ConfigKey2();
    public static final ConfigKey2 sessionTimeout = new ConfigKey2();
    public static final ConfigKey2 timingEnabled = new ConfigKey2();
    public static final ConfigKey2 trackerSyncEnabled = new ConfigKey2();
}
