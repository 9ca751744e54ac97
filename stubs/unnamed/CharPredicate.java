// Stand-in for a piece of Guava.
package unnamed;

public class CharPredicate {
    public Object matches(char cValue) {
        return null;
    }
}
