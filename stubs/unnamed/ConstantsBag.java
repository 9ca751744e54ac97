// Stand-in for a piece of Play services.
package unnamed;

public class ConstantsBag {
    public static int version;
}
