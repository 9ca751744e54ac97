// Stand-in for a piece of Guava.
package unnamed;

public class Repository {
    public Object loader;
    public Object tracker;
}
