// Stand-in for a piece of a bundled library.
package unnamed;

public class ClientInfo {
    public static ForwardingParams newBuilder() {
        return null;
    }

    public Object setConfigId(String text) {
        return null;
    }
}
