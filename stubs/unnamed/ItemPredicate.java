// Stand-in for a piece of Guava.
package unnamed;

public class ItemPredicate {
    public void apply(Object object0) {
    }
}
