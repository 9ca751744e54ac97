// Stand-in for a piece of Guava.
package unnamed;

public class ObjectMapperFactory {
    public int intValue;
    public ObjectMapperFactory(int intValue) {
        this.intValue = intValue;
    }
    public Object set;
}
