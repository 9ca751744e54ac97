// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WorkerConfigFactory implements Provider3 {
    public WorkerConfigFactory module;
    public Object workerConfiguration;
}
