// Stand-in for Tink's FIPS utility, under its renamed name.
package unnamed;

public final class ez8 {
    /** Whether only FIPS-validated primitives may be used; this build has no FIPS module, so never. */
    public static boolean a() {
        return false;
    }
}
