/*
 * Wraps a ListenableFuture together with an owner object and a name, forwarding every Future and
 * listener call unchanged to the delegate, so only toString behaves differently. Neither owner nor
 * name affects completion, cancellation or results.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NamedListenableFuture implements ListenableFuture {

    public final Object owner;
    public final String name;
    public final ListenableFuture delegate;

    public NamedListenableFuture(Object owner, String name, ListenableFuture delegate) {
        this.owner = owner;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean interrupt) {
        return delegate.cancel(interrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        // Builds name@identityHash, sizing the builder from both parts plus one for the "@"; a
        // null name prints as "null", and a name of "load" gives something like "load@12345".
        int identityHashCode = System.identityHashCode(this);
        String label = name;
        int labelLength = String.valueOf(label).length();
        int hashLength = String.valueOf(identityHashCode).length();
        StringBuilder builder = new StringBuilder(labelLength + 1 + hashLength);
        String result = builder.append(label).append("@").append(identityHashCode).toString();
        return result;
    }
}
