/*
 * Accepts a string key when the comparator's indexOfMessage reports a negative index for it.
 */
package unnamed;

import java.util.function.Predicate;

public final class KeyBeforePredicate implements Predicate {
    public final MessageAdapter comparator;

    public KeyBeforePredicate(MessageAdapter comparator) {
        this.comparator = comparator;
    }

    @Override
    public final boolean test(Object key) {
        // A key that is not a String throws ClassCastException.
        return this.comparator.indexOfMessage((String) key) < 0;
    }

}
