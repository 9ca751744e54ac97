// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ItemListProtoBuilder {
    public ItemListProto itemListProto;
    public ItemListProtoBuilder(ItemListProto itemListProto) {
        this.itemListProto = itemListProto;
    }
}
