// Stand-in for protobuf-lite's GeneratedMessageLite, under a renamed name.
package unnamed;

public abstract class zf6 {
    public abstract Object d(int i);

    /** A new builder for this message: method kind 5. */
    public Object o() {
        return d(5);
    }
    public static void j(Class class1, q6a instance) {
    }
    public static Object h(q6a zzc, ae6 byteString, mf6 extensionRegistryLite) {
        return null;
    }
}
