// Stand-in for the ads library's flag: its name and default value.
package unnamed;

public class AdsFlag {
    public final String name;
    public final Object defaultValue;

    public AdsFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdsSettings.INSTANCE.flags.get(this);
    }
}
