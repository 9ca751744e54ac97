// Stand-in for a piece of Play services' measurement: makes the flags with their defaults.
package unnamed;

public class FlagBuilder {
    public static final FlagBuilder instance = new FlagBuilder();

    public FlagValue booleanFlag(String key, boolean defaultValue) {
        return new FlagValue(key, defaultValue);
    }
}
