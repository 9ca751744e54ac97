/*
 * Wraps an ImmutableSet taken from an ObjectMapperFactory as a key whose equality rests only on
 * that set. DEFAULT_KEY is built once, at class load, from a factory made with 26.
 */
package unnamed;

import java.util.Objects;

public final class ConfigKey {
    public static final ConfigKey DEFAULT_KEY;
    public final ImmutableSet value;

    static {
        ObjectMapperFactory objectMapperFactory = new ObjectMapperFactory(26);
        ConfigKey deviceConfigKey = new ConfigKey(objectMapperFactory);
        DEFAULT_KEY = deviceConfigKey;
    }

    public ConfigKey(ObjectMapperFactory objectMapperFactory) {
        this.value = (ImmutableSet) objectMapperFactory.set;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof ConfigKey) && this.value.equals(((ConfigKey) obj).value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Only value varies in this array and the other seven entries are constants, so two keys
        // that equal each other also hash the same.
        return Objects.hash(new Object[]{this.value, null, null, true, true, true, true, true});
    }
}
