// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoList {
    public int size() {
        return 0;
    }
    public Object mutableCopy(int intValue) {
        return null;
    }
    public Object mutableCopyWithCapacity(int intValue) {
        return null;
    }
    public void add(ListEntry listEntry) {
    }
}
