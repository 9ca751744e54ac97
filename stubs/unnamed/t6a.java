// Stand-in for protobuf-lite's generated switch map over its method kinds, under a renamed name.
package unnamed;

public final class t6a {
    // By method kind (1 based: memoized-initialized get and set, message info, new instance, new
    // builder, default instance, parser), the case that a generated message handles it in.
    public static final int[] a = {6, 7, 3, 1, 2, 4, 5};
}
