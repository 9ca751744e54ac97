// Stand-in for a piece of Tink.
package unnamed;

public class MacVariant {
    public static MacVariant EXTENDED;
    public static MacVariant STANDARD;
}
