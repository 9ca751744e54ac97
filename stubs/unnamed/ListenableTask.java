// Stand-in for a piece of Guava: a future that runs its task.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class ListenableTask extends AbstractFuture implements Runnable {
    public CaseRunnable caseRunnable;

    public ListenableTask(CaseRunnable caseRunnable) {
        this.caseRunnable = caseRunnable;
    }

    public void run() {
    }
}
