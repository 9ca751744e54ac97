// Stand-in for Firebase components' provider of a value.
package unnamed;

public interface ValueProvider {
    Object get();
}
