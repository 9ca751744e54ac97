/*
 * Single-method predicate deciding whether an object passes.
 */
package unnamed;

public interface ItemFilter
{
    boolean test(Object o);
}
