// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ItemListMessageBuilder {
    public ItemListMessage itemListMessage;
    public ItemListMessageBuilder(ItemListMessage itemListMessage) {
        this.itemListMessage = itemListMessage;
    }
}
