// Stand-in for a piece of gRPC.
package unnamed;

public class BooleanLoader extends Loader {
    public boolean flag;

    public BooleanLoader(boolean flag) {
        this.flag = flag;
    }
}
