// Stand-in for a piece of gRPC.
package unnamed;

public class ConfigSelector {
    public Object selectConfig() {
        return null;
    }
}
