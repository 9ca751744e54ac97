// Stands in for gRPC's SharedResourceHolder.Resource, under its renamed name.
package unnamed;

public interface PooledResource {
    Object create();

    void close(Object instance);
}
