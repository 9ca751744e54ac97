// Stands in for gRPC's Context, under another of its names.
package unnamed;

public class Context2 {
    public Context2(Object... args) {
    }

    public static Object impl;

    public static Object link(Object... args) {
        return null;
    }

    public static Object start(Object... args) {
        return null;
    }
}
