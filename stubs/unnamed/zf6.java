// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class zf6 {
    public abstract Object d(int i);
    public static void j(Class class1, q6a instance) {
    }
    public static Object h(q6a zzc, ae6 byteString, mf6 extensionRegistryLite) {
        return null;
    }
}
