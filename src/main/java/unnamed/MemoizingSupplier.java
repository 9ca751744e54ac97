/*
 * Wraps a ValueSupplier so that its get() normally runs once, caching the result behind a lock
 * with a volatile ready flag. toString shows the cached value once one is available, and the
 * delegate before that.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueSupplier {
    public final ValueSupplier delegate;
    public final transient LockObject lock = new LockObject();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    /**
     * Deserialization builds a fresh instance from the delegate, so the transient lock is not null
     * and the value is computed again on the first get().
     */
    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            obj = LabelFormatter.join("<supplier that returned ", String.valueOf(this.value), ">");
        } else {
            obj = this.delegate;
        }
        return LabelFormatter.join("Suppliers.memoize(", obj.toString(), ")");
    }

    @Override
    public final Object get() {
        // Double-checked: the unlocked read of the volatile flag skips locking after the first
        // call, and the flag is written after value, so a thread that sees true also sees the
        // value, even when that value is null.
        if (!this.initialized) {
            Object obj;
            synchronized (this.lock) {
                if (!this.initialized) {
                    obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }
}
