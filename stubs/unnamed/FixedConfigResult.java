// Stand-in for the ads SDK's fixed configuration answer, under its renamed name.
package unnamed;

public final class FixedConfigResult {
    public static final FixedConfigResult VALUE = new FixedConfigResult();
}
