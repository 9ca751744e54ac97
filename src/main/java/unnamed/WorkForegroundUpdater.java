/*
 * Stores a scheduler, an id generator and a WorkSpecDao obtained from the given WorkDatabase. The
 * static initializer builds a log tag prefixed from "WMFgUpdater".
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {

    static {
        Logger2.tagWithPrefix("WMFgUpdater");
    }

    public final Scheduler scheduler;
    public final IdGenerator idGenerator;
    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, Scheduler scheduler, IdGenerator idGenerator) {
        this.scheduler = scheduler;
        this.idGenerator = idGenerator;
        this.workSpecDao = workDatabase.w();
    }
}
