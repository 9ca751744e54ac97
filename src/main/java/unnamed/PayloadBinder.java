/*
 * Passes the context and worker pool unchanged to ProxyCreator.
 */
package unnamed;

import android.content.Context;

public final class PayloadBinder extends ProxyCreator {
    public PayloadBinder(Context context, WorkerPool workerPool) {
        super(context, workerPool);
    }
}
