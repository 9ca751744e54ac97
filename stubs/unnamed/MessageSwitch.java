// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class MessageSwitch {
    // Case of each message method, by its ordinal: is-initialized get and set, message info,
    // new instance, new builder, default instance, parser.
    public static int[] methodOrdinals = {6, 7, 3, 1, 2, 4, 5};
}
