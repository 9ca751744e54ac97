// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Map;

public abstract class xj3 {
    public abstract g74 b(int rowNumber, ow row, Map hints) throws eg3, h80;

    // Counts the runs of alternating colour from start into counters, one run per entry.
    public static void e(int start, ow row, int[] counters) throws eg3 {
        java.util.Arrays.fill(counters, 0);
        int end = row.b;
        if (start >= end) {
            throw eg3.c;
        }
        boolean isWhite = !row.d(start);
        int counterPosition = 0;
        int i = start;
        for (; i < end; i++) {
            if (row.d(i) != isWhite) {
                counters[counterPosition]++;
            } else if (++counterPosition == counters.length) {
                break;
            } else {
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        if (!(counterPosition == counters.length || (counterPosition == counters.length - 1 && i == end))) {
            throw eg3.c;
        }
    }
}
