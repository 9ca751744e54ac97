// Stand-in for a piece of Guava.
package unnamed;

public class CaseRunnable {
    public int intValue;
    public TaskScheduler taskScheduler;
    public TaskRequest taskRequest;

    public CaseRunnable(int intValue, TaskScheduler taskScheduler, TaskRequest taskRequest) {
        this.intValue = intValue;
        this.taskScheduler = taskScheduler;
        this.taskRequest = taskRequest;
    }
}
