// Stand-in for gRPC's ObjectPool holder of an executor, under its renamed name.
package unnamed;

public final class ExecutorPoolHolder {
    public ValueHolder2 pool;
}
