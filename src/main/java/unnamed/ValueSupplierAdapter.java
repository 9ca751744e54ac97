/*
 * Supplies the source handler's context as a ChannelContext, read again on every get() rather than
 * stored.
 */
package unnamed;

public final class ValueSupplierAdapter implements LazyProvider3 {
    public final ChannelHandler source;

    public ValueSupplierAdapter(ChannelHandler source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final ChannelContext cache = (ChannelContext) this.source.context;
        return cache;
    }
}
