/*
 * Callable that runs ResourceLoader.load with the stored path, context, options and retry count
 * each time it is called.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final int kind;
    public final int retryCount;
    public final LoadOptions options;
    public final Context context;
    public final String path;

    /**
     * Note the argument order: the path comes before the context, and retryCount and kind come
     * last.
     */
    public LoaderCallable(String str, Context context, LoadOptions options, int retryCount, int kind) {
        this.kind = kind;
        this.path = str;
        this.context = context;
        this.options = options;
        this.retryCount = retryCount;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // With kind 0, any exception from load reaches the caller of call(). Every other kind
        // turns any Throwable, errors included, into a LoadResult with code -3.
        switch (this.kind) {
            case 0:
                return ResourceLoader.load(this.path, this.context, this.options, this.retryCount);
            default:
                try {
                    return ResourceLoader.load(this.path, this.context, this.options, this.retryCount);
                } catch (Throwable unused) {
                    return new LoadResult(-3);
                }
        }
    }
}
