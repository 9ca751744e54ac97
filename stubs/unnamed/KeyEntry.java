// Stands in for a Tink keyset entry, under its renamed name.
package unnamed;

public final class KeyEntry {
    public final Data data;

    public KeyEntry(Object value) {
        this.data = new Data(value);
    }

    /** The entry's key data. */
    public static final class Data {
        public final Object value;

        public Data(Object value) {
            this.value = value;
        }
    }
}
