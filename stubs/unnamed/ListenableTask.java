// Stand-in for a piece of Guava.
package unnamed;

public class ListenableTask {
    public CaseRunnable caseRunnable;
    public ListenableTask(CaseRunnable caseRunnable) {
        this.caseRunnable = caseRunnable;
    }
}
