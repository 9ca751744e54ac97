// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ContinuationBase {
    public Object owner;

    public ContinuationBase(Object owner) {
        this.owner = owner;
    }

    public Object invokeSuspend(Object obj) {
        return null;
    }

}
