// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ItemListBuilder {
    public ItemListMessage2 itemListMessage2;
    public ItemListBuilder(ItemListMessage2 itemListMessage2) {
        this.itemListMessage2 = itemListMessage2;
    }
    public ImmutableItems build() {
        return null;
    }
    public void add(ColumnEntry columnEntry) {
    }
}
