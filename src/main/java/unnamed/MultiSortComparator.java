/*
 * A single comparator whose ordering is chosen by sortKey at construction. Each key from 0 to 9
 * casts both arguments to one element type and orders them its own way, and any other key orders
 * withdrawal records. Passing elements of the wrong type for the key fails with a
 * ClassCastException. Several keys sort newest or highest first by swapping the arguments.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

import tellalin.malipo.activities.TransactionHistoryActivity;
import tellalin.malipo.activities.TransactionsActivity;
import tellalin.malipo.activities.WithdrawnMessages;

public final class MultiSortComparator implements Comparator {
    public final int sortKey;

    public MultiSortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortKey) {
            case 0:
                RankedEntry s1 = (RankedEntry) o1;
                RankedEntry s2 = (RankedEntry) o2;
                long s11 = s1.rank;
                long s22 = s2.rank;
                // Sorts ascending by rank, then order, then flag, so later fields only matter when
                // the earlier ones tie.
                return CompareChain.START.compare(s11, s22).compare(s1.order, s2.order).thenCompare(s1.flag, s2.flag).result();

            case 1:
                ScoredItem i1 = (ScoredItem) o1;
                ScoredItem i2 = (ScoredItem) o2;

                // The arguments are swapped, so higher counts come first, and ties fall back to
                // ascending primary then secondary name. Example: counts 5 and 3 put 5 first, and
                // equal counts with names "Ann" and "Bob" put Ann first.
                int i = Integer.compare(i2.count, i1.count);
                if (i == 0) {
                    i = i1.primaryName.compareTo(i2.primaryName);
                    if (i == 0) {
                        i = i1.secondaryName.compareTo(i2.secondaryName);
                    }
                }
                return i;

            case 2:
                i1 = (ScoredItem) o1;
                i2 = (ScoredItem) o2;

                // Fully descending: higher score comes first, and on ties the names also compare
                // in reverse, so "Bob" precedes "Ann".
                i = Integer.compare(i2.score, i1.score);
                if (i == 0) {
                    i = i2.primaryName.compareTo(i1.primaryName);
                    if (i == 0) {
                        i = i2.secondaryName.compareTo(i1.secondaryName);
                    }
                }
                return i;

            case 3:
                KeyedEntry e1 = (KeyedEntry) o1;
                KeyedEntry e2 = (KeyedEntry) o2;
                return e1.key.compareWith(e2.key);

            case 4:
                TransactionRecord t1 = (TransactionRecord) o1;
                TransactionRecord t2 = (TransactionRecord) o2;
                // Putting t2 before t1 places the latest parsed timestamp first.
                return Long.compare(TransactionHistoryActivity.parseTimestamp(t2.timestamp),
                        TransactionHistoryActivity.parseTimestamp(t1.timestamp));

            case 5:
                Map m1 = (Map) o1;
                Map m2 = (Map) o2;
                // Map entries are compared by their parsed transactionDate string and sorted
                // newest first.
                long firstTime = TransactionsActivity.parseTimestamp((String) m1.get("transactionDate"));
                return Long.compare(TransactionsActivity.parseTimestamp((String) m2.get("transactionDate")),
                        firstTime);

            case 6:
                String a = (String) o1;
                String b = (String) o2;
                return a.compareTo(b);

            case 7:
                // Relies on the elements' natural ordering.
                return ((Comparable) o1).compareTo((Comparable) o2);

            case 8:
                RankedWrapper j1 = (RankedWrapper) o1;
                RankedWrapper j2 = (RankedWrapper) o2;
                return Integer.compare(j1.item.index, j2.item.index);

            case 9:
                TimedEntry m01 = (TimedEntry) o1;
                TimedEntry m02 = (TimedEntry) o2;
                return Long.compare(m01.timestamp, m02.timestamp);

            default:
                WithdrawalRecord d1 = (WithdrawalRecord) o1;
                WithdrawalRecord d2 = (WithdrawalRecord) o2;
                // Fallback for every other key: withdrawal timestamps in descending order.
                return d2.timestamp.compareTo(d1.timestamp);
        }
    }
}
