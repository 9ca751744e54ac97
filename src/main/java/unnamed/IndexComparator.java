/*
 * Compares two transaction maps by their parsed transactionDate, with the second parsed before the
 * first, so a sort puts the newest first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

import tellalin.malipo.activities.TransactionsActivity;

/** Orders the transactions list (kind 5): transaction maps, newest transactionDate first. */
public final class IndexComparator implements Comparator<Object> {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments reverses the order: dates parsed to 100 and 200 give a positive
        // result, so 200 sorts ahead. Each element must be a Map with a String transactionDate, or
        // the casts throw.
        return Long.compare(
                TransactionsActivity.parseTimestamp((String) ((Map) second).get("transactionDate")),
                TransactionsActivity.parseTimestamp((String) ((Map) first).get("transactionDate")));
    }
}
