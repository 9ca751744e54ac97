// Stand-in for a piece of a bundled library.
package unnamed;

public class EventInvoker {
    public int intValue;

    // What the event carries, when it carries anything.
    public Object first;
    public Object second;

    public EventInvoker(int intValue) {
        this.intValue = intValue;
    }

    public EventInvoker(Object first, Object second, int intValue) {
        this(intValue);
        this.first = first;
        this.second = second;
    }
}
