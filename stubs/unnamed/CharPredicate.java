// Stand-in for a piece of Guava.
package unnamed;

public class CharPredicate {
    public boolean matches(char charValue) {
        return false;
    }
}
