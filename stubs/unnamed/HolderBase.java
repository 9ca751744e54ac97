// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class HolderBase {
    public Object b;

    public Object owner;

    public HolderBase(Object owner) {
        this.owner = owner;
    }

}
