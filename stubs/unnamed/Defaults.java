// Stand-in for a renamed bundled holder of default values.
package unnamed;

public final class Defaults {
    public static final DefaultValue VALUE = new DefaultValue();

    private Defaults() {
    }
}
