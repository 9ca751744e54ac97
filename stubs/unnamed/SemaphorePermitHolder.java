// Stands in for a bundled executor's permit holder backed by a semaphore.
package unnamed;

import java.util.concurrent.Semaphore;

public final class SemaphorePermitHolder implements PermitHolder {
    public final Semaphore semaphore;

    public SemaphorePermitHolder(Semaphore semaphore) {
        this.semaphore = semaphore;
    }
}
