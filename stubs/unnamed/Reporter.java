// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class Reporter {
    public Object report(Object object0) {
        return null;
    }
}
