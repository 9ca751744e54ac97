// Stand-in for Firestore's background queue: runs its tasks and waits for them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ks {
    public final List<Runnable> tasks = new ArrayList<>();

    /** Runs the queued tasks. */
    public void a() {
        for (Runnable task : tasks) task.run();
        tasks.clear();
    }
}
