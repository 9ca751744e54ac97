package unnamed;

/**
 * Plain holder; the reference is stored as given and may be null.
 */
public final class ValueHolder {
    public Object value;
    /** As a lazy set of provided values: null until ready, with the providers queued until then. */
    public java.util.Set values;
    public java.util.Set pendingProviders = new java.util.HashSet();

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** As a dispatcher: hands the request and its listener to the held function. */
    public void dispatch(Object request, Object listener) {
        ((java.util.function.BiConsumer) value).accept(request, listener);
    }
}
