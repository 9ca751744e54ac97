package unnamed;

import java.util.Comparator;

/** Orders history rows newest first by their timestamp text: 4 transaction records, 10 withdrawal records. */
public final class ComparatorExtractor implements Comparator<Object> {
    public final int kind;

    public ComparatorExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        String a;
        String b;
        if (this.kind == 4) {
            a = ((TransactionRecord) first).timestamp;
            b = ((TransactionRecord) second).timestamp;
        } else {
            a = ((WithdrawalRecord) first).timestamp;
            b = ((WithdrawalRecord) second).timestamp;
        }
        return (b == null ? "" : b).compareTo(a == null ? "" : a);
    }
}
