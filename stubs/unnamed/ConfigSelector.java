// Stand-in for a piece of gRPC.
package unnamed;

public class ConfigSelector {
    public ValueTriple selectConfig() {
        return null;
    }
}
