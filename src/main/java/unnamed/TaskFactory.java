/*
 * An abstract named handler that turns a TaskRequest and a TaskContext into a TaskResult.
 */
package unnamed;

public abstract class TaskFactory {
    public abstract TaskResult process(TaskRequest request, TaskContext cl);

    public abstract String getName();
}
