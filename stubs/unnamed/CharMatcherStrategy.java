// Stand-in for a piece of Guava.
package unnamed;

public class CharMatcherStrategy {
    public Object matcher;
}
