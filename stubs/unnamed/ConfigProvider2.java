// Stands in for a renamed Play services ads flag registry.
package unnamed;

public class ConfigProvider2 {
    /** A source of flag values. */
    public static class Values {
        public Object get(Object key) {
            return null;
        }

        public Object getValue(Object key) {
            return null;
        }
    }

    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();
    public static final ConfigProvider2 instance = INSTANCE;
    public static final ConfigProvider2 provider = INSTANCE;

    public FlagStore flags;
    public ConfigManager config;
    public final Values settings = new Values();
    public final Values values = new Values();
    public final Values store = new Values();
    public final Values flagReader = new Values();
}
