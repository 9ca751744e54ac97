// Stand-in for a piece of Guava.
package unnamed;

public class Scene {
    public int size;
}
