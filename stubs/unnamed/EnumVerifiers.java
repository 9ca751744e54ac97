// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EnumVerifiers {
    public static final EnumVerifier DEFAULT = new EnumVerifier();
}
