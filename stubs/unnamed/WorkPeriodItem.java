// Stand-in for AndroidX WorkManager WorkSpec.
package unnamed;

public class WorkPeriodItem {
    public final String id;
    public final String workerClassName;
    public int generation;

    public WorkPeriodItem(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
