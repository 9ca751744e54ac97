// Stand-in for a piece of Guava.
package unnamed;

public class RegistrySnapshot {
    public Object primaryMap;
    public Object reverseMap;
}
