// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMap {
    public boolean isEmpty() {
        return false;
    }
    public boolean isMutable;
    public ProtoMap mutableCopy() {
        return null;
    }
    public void ensureMutable() {
    }
    public void putAll(ProtoMap protoMap) {
    }
}
