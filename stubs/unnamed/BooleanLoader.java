// Stand-in for a piece of gRPC.
package unnamed;

public class BooleanLoader {
    public boolean bValue;

    public BooleanLoader(boolean bValue) {
        this.bValue = bValue;
    }
}
