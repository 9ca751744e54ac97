// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SessionFlags {
    public static ConfigFlag rollbackOnFailure;
}
