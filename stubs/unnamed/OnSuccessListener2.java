// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class OnSuccessListener2 {
    public int intValue;
    public OnSuccessListener2(int intValue) {
        this.intValue = intValue;
    }
}
