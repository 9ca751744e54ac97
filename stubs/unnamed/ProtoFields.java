// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ProtoFields {
    public static Object verifier;
}
