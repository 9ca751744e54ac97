/*
 * Forwards four gj4 calls to a wrapped instance; b and d are final, while subclasses may override
 * e and g.
 */
package unnamed;

public abstract class DelegatingStream implements gj4 {
    public final gj4 delegate;

    public DelegatingStream(gj4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean b() {
        return this.delegate.b();
    }

    @Override
    public final boolean d() {
        return this.delegate.d();
    }

    @Override
    public fj4 e(long j) {
        return this.delegate.e(j);
    }

    @Override
    public long g() {
        return this.delegate.g();
    }
}
