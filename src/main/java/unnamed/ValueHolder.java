package unnamed;

/**
 * Plain holder; the reference is stored as given and may be null.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
