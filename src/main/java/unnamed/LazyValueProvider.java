/*
 * Wraps a Request2 and, on each call to get or getOrThrow, returns its current result as an
 * Account2 after ChatBootstrap.checkNotNull.
 */
package unnamed;

public final class LazyValueProvider implements LazyProvider3 {
    public final Request2 provider;

    public LazyValueProvider(Request2 session) {
        this.provider = session;
    }

    public final Account2 getOrThrow() {
        Account2 value = (Account2) provider.result;
        ChatBootstrap.checkNotNull(value);
        return value;
    }

    @Override
    public final Object get() {
        Account2 value = (Account2) provider.result;
        ChatBootstrap.checkNotNull(value);
        return value;
    }
}
