// Stand-in for a piece of gRPC.
package unnamed;

public class FieldResult {
    public static ValueResult TRUE_VALUE;

    public static ValueResult FALSE_VALUE;
}
