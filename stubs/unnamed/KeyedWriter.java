// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class KeyedWriter {
    public Object writeLong(Object object0, long longValue) {
        return null;
    }
}
