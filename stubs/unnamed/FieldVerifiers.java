// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FieldVerifiers {
    public static Object typeVerifier;

    public static Object stateVerifier;

    public static Object modeVerifier;
}
