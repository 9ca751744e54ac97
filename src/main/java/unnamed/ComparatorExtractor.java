package unnamed;

import java.util.Comparator;

import tellalin.malipo.activities.TransactionHistoryActivity;

/**
 * Orders history rows: 4 transaction records oldest first by their time, so each record follows
 * the one whose closing amount it starts from; 10 withdrawal records newest first by their
 * timestamp text.
 */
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
            return Long.compare(TransactionHistoryActivity.parseTimestamp(((TransactionRecord) first).timestamp),
                    TransactionHistoryActivity.parseTimestamp(((TransactionRecord) second).timestamp));
        } else {
            a = ((WithdrawalRecord) first).timestamp;
            b = ((WithdrawalRecord) second).timestamp;
        }
        return (b == null ? "" : b).compareTo(a == null ? "" : a);
    }
}
