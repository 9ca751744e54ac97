// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoLists {
    public static void addAll(PrimitiveList primitiveList, PrimitiveList primitiveList1) {
    }
    public static ItemList EMPTY;
}
