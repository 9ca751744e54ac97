package unnamed;

import java.util.function.Predicate;

/** Kind 4: matches the vouchers ticked in a brand's list, which a purchase has taken. */
public final class FilterPredicate implements Predicate<Object> {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return ((Voucher) item).selected;
    }
}
