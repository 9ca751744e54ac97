// Stand-in for a piece of Guava.
package unnamed;

public class ReloadTask {
    public Object loader;
}
