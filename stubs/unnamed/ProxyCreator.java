// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.content.Context;

public class ProxyCreator {
    public Context context;
    public WorkerPool workerPool;
    public ProxyCreator(Context context, WorkerPool workerPool) {
        this.context = context;
        this.workerPool = workerPool;
    }
}
