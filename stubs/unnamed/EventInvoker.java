// Stand-in for a piece of a bundled library.
package unnamed;

public class EventInvoker {
    public int intValue;

    public EventInvoker(int intValue) {
        this.intValue = intValue;
    }
}
