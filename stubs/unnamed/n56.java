// Stand-in for a piece of protobuf's runtime.
package unnamed;

public abstract class n56 implements MessageSchema2 {
    public static void registerDefaultInstance(Class type, ProtoRecord protoRecord) {
    }
    public static void checkMessageInitialized(n56 n56) {
    }
    public abstract Object dispatch(int i);

    /** A new empty message of the same type (dispatch case 4). */
    public n56 newMutableInstance() {
        return (n56) dispatch(4);
    }
}
