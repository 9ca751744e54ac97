// Stands in for a renamed Play services ads flag with its default.
package unnamed;

public class BooleanFlag extends ConfigFlag {
    public final String key;
    public final Object defaultValue;
    public Object stream;

    public BooleanFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static BooleanFlag booleanFlag(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public static BooleanFlag create(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public static BooleanFlag longFlag(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public static BooleanFlag of(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public static BooleanFlag ofBoolean(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    public static BooleanFlag ofLong(String key, Object defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }

    /**
     * This always gives the default and ignores the arguments; the real ads flag can return a
     * configured override.
     */
    public Object get(Object... args) {
        return defaultValue;
    }
}
