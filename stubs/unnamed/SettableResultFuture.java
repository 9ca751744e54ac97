// Stand-in for a piece of Guava.
package unnamed;

public class SettableResultFuture {
    public void setException(Exception exception) {
    }
}
