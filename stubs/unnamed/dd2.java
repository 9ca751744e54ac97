// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class dd2 {
    public static dd2 d;

    public uy a;
}
