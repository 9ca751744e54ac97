// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseKey {
    public boolean flag;

    public BaseKey(boolean flag) {
        this.flag = flag;
    }
}
