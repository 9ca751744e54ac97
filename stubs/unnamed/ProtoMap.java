// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoMap {
    public boolean isEmpty() {
        return false;
    }
    public Object isMutable;
    public Object mutableCopy() {
        return null;
    }
    public void ensureMutable() {
    }
    public void putAll(ProtoMap protoMap) {
    }
}
