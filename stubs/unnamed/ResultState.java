// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ResultState {
    public int intValue;
    public ResultState(int intValue) {
        this.intValue = intValue;
    }
}
