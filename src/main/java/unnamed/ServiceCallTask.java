/*
 * Callable that makes sure the owner's engine is initialised, then asks its store for entries or
 * records using the three strings it was built with.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final int mode;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final ServiceOwner owner;

    public ServiceCallTask(ServiceOwner owner, String arg1, String arg2, String arg3, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.mode;
        String third = this.arg3;
        String second = this.arg2;
        String first = this.arg1;
        ServiceOwner owner = this.owner;
        // Modes 0 and 1 both call fetchEntries; mode 2 and any other value call fetchRecords. The
        // strings are passed in constructor order.
        switch (mode) {
            case 0:
                // ensureInitialized runs before store is read, and checkInitialized checks that
                // store before any fetch.
                owner.engine.ensureInitialized();
                ServiceApi serviceApi = owner.engine.store;
                Checks.checkInitialized(serviceApi);
                return serviceApi.fetchEntries(first, second, third);
            case 1:
                owner.engine.ensureInitialized();
                ServiceApi serviceApi2 = owner.engine.store;
                Checks.checkInitialized(serviceApi2);
                return serviceApi2.fetchEntries(first, second, third);
            case 2:
                owner.engine.ensureInitialized();
                ServiceApi serviceApi3 = owner.engine.store;
                Checks.checkInitialized(serviceApi3);
                return serviceApi3.fetchRecords(first, second, third);
            default:
                owner.engine.ensureInitialized();
                ServiceApi serviceApi4 = owner.engine.store;
                Checks.checkInitialized(serviceApi4);
                return serviceApi4.fetchRecords(first, second, third);
        }
    }
}
