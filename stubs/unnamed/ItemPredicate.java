// Stand-in for a piece of Guava: a predicate.
package unnamed;

public interface ItemPredicate {
    boolean apply(Object object0);
}
