/*
 * Scans one row for a Code 39 start pattern, then decodes groups of nine run widths into
 * characters until the stop pattern is read. It then checks the space after the stop pattern and,
 * if enabled, a mod-43 check character. It returns the text with two points marking the barcode's
 * ends on that row. toNarrowWidePattern turns nine widths into a 9-bit mask of wide runs and is
 * used both to find the start and to decode each character. The counters array and decodedText
 * builder are instance fields that each call to b resets and reuses, so concurrent calls on one
 * instance would share them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Decodes Code 39 barcodes. This does not support "Full ASCII Code 39".</p>
 */
public final class Code39Reader extends xj3 {

    /**
     * Each entry is a 9-bit wide/narrow mask in the form toNarrowWidePattern returns; entry k
     * decodes to ALPHABET_STRING.charAt(k), and there are 43 entries for its 43 characters.
     */
    public static final int[] code39Patterns = {
            0x034, 0x121, 0x061, 0x160, 0x031, 0x130, 0x070,
            0x025, 0x124, 0x064, 0x109, 0x049, 0x148, 0x019,
            0x118, 0x058, 0x00D, 0x10C, 0x04C, 0x01C, 0x103,
            0x043, 0x142, 0x013, 0x112, 0x052, 0x007, 0x106,
            0x046, 0x016, 0x181, 0x0C1, 0x1C0, 0x091, 0x190,
            0x0D0, 0x085, 0x184, 0x0C4, 0x0A8, 0x0A2, 0x08A,
            0x02A
    };

    /**
     * A character's index here is also its value in the check-digit sum.
     */
    private static final String ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";

    /**
     * When true, the last decoded character must equal the mod-43 check of the others and is then
     * dropped from the result.
     */
    public final boolean usingCheckDigit;

    public final StringBuilder decodedText;
    /**
     * Holds the widths of the nine most recent alternating runs; b passes the same array to e and
     * reads it back as each character's widths.
     */
    public final int[] counters;

    public Code39Reader(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        decodedText = new StringBuilder(20);
        counters = new int[9];
    }

    @Override
    public final g74 b(int rowNumber,
                       ow row,
                       Map hints) throws eg3, h80 {

        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder decodedText = this.decodedText;
        decodedText.setLength(0);

        int bitCount = row.b;
        int pos = row.e(0);
        int currentOffset = pos;
        // A run continues while row.d(pos) differs from isWhiteRun, so the first run counted is
        // one where row.d is true.
        boolean isWhiteRun = false;
        int countersLen = counters.length;
        int counterPos = 0;

        // Find the next "start" pattern.
        while (pos < bitCount) {
            if (row.d(pos) != isWhiteRun) {
                counters[counterPos]++;
            } else {
                // Only when all nine counters are filled is a start pattern tested; before that, a
                // run change just moves to the next counter.
                if (counterPos == countersLen - 1) {
                    int narrowWidePattern = toNarrowWidePattern(counters);

                    if (narrowWidePattern == 0b010010100 && row.h(Math.max(0, currentOffset - (pos - currentOffset) / 2), currentOffset)) {
                        int[] startRange = {currentOffset, pos};

                        // Match!

                        int nextCharPos = row.e(startRange[1]);
                        // Kept so the trailing-space test can be skipped when the stop pattern
                        // ends at the row's end.
                        int end = row.b;

                        int nextStartPos;
                        while (true) {
                            e(nextCharPos, row, counters);
                            char decodedChar;
                            // Decode the black/white transitions into the character they encode.

                            int patternRegionLung = toNarrowWidePattern(counters);
                            // A negative mask means the widths did not give exactly three
                            // acceptable wide runs.
                            if (patternRegionLung < 0) {
                                throw eg3.c;
                            }

                            int k = 0;
                            while (true) {
                                // After all 43 entries miss, only the start/stop mask is accepted,
                                // as '*'; any other mask rejects the row.
                                if (k >= 43) {
                                    if (patternRegionLung != 0b010010100) {
                                        throw eg3.c;
                                    }
                                    decodedChar = '*';
                                    break;
                                }

                                if (code39Patterns[k] == patternRegionLung) {
                                    decodedChar = ALPHABET_STRING.charAt(k);
                                    break;
                                }

                                k++;
                            }

                            decodedText.append(decodedChar);

                            // A character's end is its start plus its nine widths; nextStartPos is
                            // then row.e of that end.
                            int nextPos = nextCharPos;
                            for (int lastCounter : counters) {
                                nextPos += lastCounter;
                            }

                            nextStartPos = row.e(nextPos);

                            // Keep advancing until we find the stop character '*' pattern.
                            if (decodedChar == '*') {
                                // Breaking here leaves nextCharPos at the stop pattern's start,
                                // which the gap test and the right point use.
                                break;
                            }

                            nextCharPos = nextStartPos;
                        }

                        decodedText.setLength(decodedText.length() - 1); // remove asterisk

                        // Look for whitespace after the stop character (i.e. empty row up to next pattern start).

                        int sumStopCounter = 0;
                        // The counters still hold the stop pattern's runs, so this sum is its
                        // width.
                        for (int counter : counters) {
                            sumStopCounter += counter;
                        }

                        // Shift binds looser than minus, so this doubles the gap after the stop
                        // pattern. With a stop width of 40, a gap of 15 gives 30 < 40 and the row
                        // is rejected, while a gap of 20 gives 40 and passes.
                        if (nextStartPos != end && nextStartPos - nextCharPos - sumStopCounter << 1 < sumStopCounter) {
                            throw eg3.c;
                        }

                        if (this.usingCheckDigit) {
                            // For "ABL": A=10 and B=11 sum to 21, and charAt(21) is 'L', so the
                            // check passes and "AB" is kept.
                            int max = decodedText.length() - 1;
                            int total = 0;
                            for (int i = 0; i < max; i++) {
                                total += ALPHABET_STRING.indexOf(decodedText.charAt(i));
                            }

                            if (decodedText.charAt(max) != ALPHABET_STRING.charAt(total % 43)) {
                                throw h80.a();
                            }

                            decodedText.setLength(max);
                        }

                        int length = decodedText.length();
                        // Only text between start and stop is appended, so a bare start/stop pair
                        // leaves it empty.
                        if (length == 0) {
                            // false positive
                            throw eg3.c;
                        }

                        String resultString = decodedText.toString();

                        // The left point is the midpoint of the start pattern. The right point is
                        // the stop pattern's start plus half its width, e.g. 500 + 40/2 = 520.
                        float left = (float) (startRange[1] + startRange[0]) / 2.0f;
                        float right = (float) nextCharPos + ((float) sumStopCounter / 2.0f);

                        k74[] resultPointCallback = new k74[2];
                        resultPointCallback[0] = new k74(left, (float) rowNumber);
                        resultPointCallback[1] = new k74(right, (float) rowNumber);
                        g74 result = new g74(resultString, null, resultPointCallback, xs.CODE_39);

                        return result;
                    } else {
                        currentOffset += counters[0] + counters[1];
                        System.arraycopy(counters, 2, counters, 0, counterPos - 1);
                        counters[counterPos - 1] = 0;
                        counters[counterPos] = 0;
                        counterPos--;
                    }
                } else {
                    counterPos++;
                }
                counters[counterPos] = 1;
                isWhiteRun = !isWhiteRun;
            }
            pos++;
        }

        throw eg3.c;
    }

    /**
     * Raises the narrow threshold step by step, each time to the smallest width above the previous
     * one, and marks wider runs with bit 8 for counters[0]. Widths {1,1,3,1,1,3,3,1,1} give wide
     * runs at 2, 5 and 6, so the result is 0b001001100. It returns -1 when fewer than three runs
     * are wide, including when all widths are equal, or when one wide run is at least half the
     * wide total.
     */
    public static int toNarrowWidePattern(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCounter = 0;
        int wideCounters;
        do {
            int minCounter = Integer.MAX_VALUE;
            for (int counter2 : counters) {
                if (counter2 < minCounter && counter2 > maxNarrowCounter) {
                    minCounter = counter2;
                }
            }
            maxNarrowCounter = minCounter;
            wideCounters = 0;
            int totalWideCountersWidth = 0;
            int pattern = 0;
            for (int i = 0; i < numCounters; i++) {
                int counter = counters[i];
                if (counter > maxNarrowCounter) {
                    pattern |= 1 << (numCounters - 1 - i);
                    wideCounters++;
                    totalWideCountersWidth += counter;
                }
            }
            if (wideCounters == 3) {
                for (int i = 0; i < numCounters && wideCounters > 0; i++) {
                    int counter = counters[i];
                    if (counter > maxNarrowCounter) {
                        wideCounters--;
                        // With wide widths 3, 3 and 3 (total 9), each doubled to 6 stays below 9
                        // and passes; one wide run of 6 among 2 and 2 would fail.
                        if ((counter * 2) >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
        } while (wideCounters > 3);
        return -1;
    }

}
