// Stand-in for a piece of Play services' measurement: a flag, a key with its default.
package unnamed;

public class FlagValue extends BooleanFlag {
    public FlagValue(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
