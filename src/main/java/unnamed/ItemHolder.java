package unnamed;

/** The payment id created for one item of a creator channel. */
public final class ItemHolder {
    public final String item;

    public ItemHolder(String item) {
        this.item = item;
    }
}
