// Stand-in for a piece of gRPC.
package unnamed;

public class EmptyValues {
    public static FieldResult EMPTY;
}
