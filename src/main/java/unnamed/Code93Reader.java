/*
 * Decodes a Code 93 barcode from one row of pixels. findAsteriskPattern scans run lengths for the
 * '*' start symbol. decodeRow then reads six runs at a time, turns them into a bit pattern with
 * toPattern and into a character with patternToChar, and stops when it reads '*' again. The two
 * trailing check characters are verified by checkChecksums and removed, and shift pairs are
 * expanded by decodeExtendedCode. The counters and decodeRowResult buffers are shared by these
 * methods and reset at the start of each use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends LinearBarcodeReader {

    // Note that 'abcd' are dummy characters in place of control characters.
    public static final char[] CODE93_CHARS =
            new char[]{
                    '0',
                    '1',
                    '2',
                    '3',
                    '4',
                    '5',
                    '6',
                    '7',
                    '8',
                    '9',
                    'A',
                    'B',
                    'C',
                    'D',
                    'E',
                    'F',
                    'G',
                    'H',
                    'I',
                    'J',
                    'K',
                    'L',
                    'M',
                    'N',
                    'O',
                    'P',
                    'Q',
                    'R',
                    'S',
                    'T',
                    'U',
                    'V',
                    'W',
                    'X',
                    'Y',
                    'Z',
                    '-',
                    '.',
                    ' ',
                    '$',
                    '/',
                    '+',
                    '%',
                    'a',
                    'b',
                    'c',
                    'd',
                    '*'};
    // Bar/space width patterns, one per entry of CODE93_CHARS.
    public static final int[] PATTERNS = {
            276, 328, 324, 322, 296, 292, 290, 336, 274, 266,
            424, 420, 418, 404, 402, 394, 360, 356, 354, 308,
            282, 344, 332, 326, 300, 278, 436, 434, 428, 422,
            406, 410, 364, 358, 310, 314, 302, 468, 466, 458,
            366, 374, 430, 294, 474, 470, 306, 350
    };
    /**
     * Pattern of the '*' entry (index 47 of CODE93_CHARS), which findAsteriskPattern compares each
     * six-run window against to find the start symbol.
     */
    public static final int STAR_PATTERN = PATTERNS[47];

    /**
     * Reused text buffer that decodeRow clears at the start of each call; the value it returns is
     * built in a separate builder, so clearing this one later does not change it.
     */
    public final StringBuilder decodeRowResult;
    /**
     * Widths of six consecutive runs, in the order bar, space, bar, space, bar, space, shared by
     * findAsteriskPattern and decodeRow.
     */
    public final int[] counters;

    public Code93Reader() {
        decodeRowResult = new StringBuilder(20);
        counters = new int[6];
    }

    @Override
    public final BarcodeResult decodeRow(int rowNumber, BitVector row, final Map hints)
            throws BarcodeNotFoundException, BarcodeChecksumException, BarcodeFormatException {
        // start[0] is the first pixel of the '*' start symbol and start[1] the pixel just past it;
        // if no start symbol is found, the method throws before reading anything else.
        int[] start = findAsteriskPattern(row);
        // Read off white space
        int nextStart = row.nextSetBit(start[1]);
        int end = row.numBits;

        int[] theCounters = counters;
        Arrays.fill(theCounters, 0);
        StringBuilder result = decodeRowResult;
        result.setLength(0);
        int patternReadResult;
        char decodedChar;
        int lastStart;
        do {
            // recordPattern loads theCounters from the row at nextStart; toPattern returns -1 when
            // any run scales outside 1 to 4 of nine modules, and that is treated as no barcode.
            LinearBarcodeReader.recordPattern(nextStart, row, theCounters);
            patternReadResult = toPattern(theCounters);
            if (patternReadResult < 0) {
                throw BarcodeNotFoundException.INSTANCE;
            }
            decodedChar = patternToChar(patternReadResult);
            result.append(decodedChar);
            // Remembers where this symbol began; after the loop it holds the start of the stop
            // '*', which is used for the right edge.
            lastStart = nextStart;
            // Read off white space
            nextStart = nextStart + theCounters[0] + theCounters[1] + theCounters[2]
                    + theCounters[3] + theCounters[4] + theCounters[5];
            nextStart = row.nextSetBit(nextStart);

        } while (decodedChar != '*');
        result.deleteCharAt(result.length() - 1); // remove asterisk

        // Width of the stop symbol, whose run widths are still in the counters after the loop.
        int lastPatternSize = 0;
        for (int counter : theCounters) {
            lastPatternSize += counter;
        }

        // Should be at least one more black module
        if (nextStart == end || !row.getBit(nextStart)) {
            throw BarcodeNotFoundException.INSTANCE;
        }

        if (result.length() < 2) {
            // false positive -- need at least 2 checksum digits
            throw BarcodeNotFoundException.INSTANCE;
        }

        // Verifies the last two characters as check digits while they are still present; a
        // mismatch throws BarcodeChecksumException.
        checkChecksums(result);
        // Remove checksum digits
        result.setLength(result.length() - 2);

        String resultString = decodeExtendedCode(result); // substitutes shift_ codes  with extended code

        // Both edges are midpoints: the left of the start symbol, the right of the stop symbol;
        // for example, a start symbol spanning pixels 10 to 20 gives left = (20 + 10) / 2 = 15.0.
        float left = (start[1] + start[0]) / 2.0f;
        float right = lastStart + lastPatternSize / 2.0f;

        return new BarcodeResult(
                resultString,
                null,
                new BarcodePoint[]{
                        new BarcodePoint(left, (float) rowNumber),
                        new BarcodePoint(right, (float) rowNumber)},
                BarcodeSymbology.CODE_93);
    }

    /**
     * Slides a six-run window across the row, starting at the first set pixel, until the runs
     * match STAR_PATTERN, then returns {first pixel, pixel after the pattern}; it throws
     * BarcodeNotFoundException if the row ends first.
     */
    private int[] findAsteriskPattern(BitVector row) throws BarcodeNotFoundException {
        int width = row.numBits;
        int rowOffset = row.nextSetBit(0);

        Arrays.fill(counters, 0);
        int[] theCounters = counters;
        int patternStart = rowOffset;
        // Runs alternate in colour, and the first run counted is dark because scanning starts at
        // the first set bit.
        boolean isWhite = false;
        int patternLength = theCounters.length;

        int counterPosition = 0;
        for (int i = rowOffset; i < width; i++) {
            // A pixel of the current run's colour extends that run; any other pixel ends it and
            // begins the next run.
            if (row.getBit(i) != isWhite) {
                theCounters[counterPosition]++;
            } else {
                // All six runs are filled, so they are tested; on no match, the first bar and
                // space are dropped so that the window still begins on a bar.
                if (counterPosition == patternLength - 1) {
                    if (toPattern(theCounters) == STAR_PATTERN) {
                        return new int[]{patternStart, i};
                    }
                    // Advances the start by the two dropped runs and shifts the remaining four
                    // counters into slots 0 to 3, leaving slot 4 for the new bar.
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, counterPosition - 1);
                    theCounters[counterPosition - 1] = 0;
                    theCounters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new run.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw BarcodeNotFoundException.INSTANCE;
    }

    /**
     * Linear search over the 48 patterns; a pattern not in the table means no barcode.
     */
    private static char patternToChar(int pattern) throws BarcodeNotFoundException {
        for (int i = 0; i < PATTERNS.length; i++) {
            if (PATTERNS[i] == pattern) {
                return CODE93_CHARS[i];
            }
        }
        throw BarcodeNotFoundException.INSTANCE;
    }

    /**
     * The first check digit sits second-to-last and uses weights up to 20; the second sits last
     * and uses weights up to 15, so its sum also covers the first check digit.
     */
    private static void checkChecksums(CharSequence result) throws BarcodeChecksumException {
        int length = result.length();
        checkOneChecksum(result, length - 2, 20);
        checkOneChecksum(result, length - 1, 15);
    }

    /**
     * Weights the characters before checkPosition from right to left as 1, 2 and so on up to
     * weightMax, then restarts at 1. It sums each value times its weight and compares
     * CODE93_CHARS[total % 47] with the character at checkPosition. For 'A','B' followed by a
     * check character: 11*1 + 10*2 = 31, so the check must be CODE93_CHARS[31], 'V'.
     */
    public static void checkOneChecksum(CharSequence result, int checkPosition, int weightMax)
            throws BarcodeChecksumException {
        int weight = 1;
        int total = 0;
        for (int i = checkPosition - 1; i >= 0; i--) {
            // The string holds the same characters in the same order as CODE93_CHARS, so indexOf
            // gives each character's value from 0 to 47.
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i)) * weight;
            if (++weight > weightMax) {
                weight = 1;
            }
        }
        if (result.charAt(checkPosition) != CODE93_CHARS[total % 47]) {
            throw BarcodeChecksumException.getInstance();
        }
    }

    /**
     * Scales each run to a share of nine modules and writes the shares as bits, most significant
     * first, with bars as 1s and spaces as 0s. Runs 1,1,1,1,1,4 give 1,0,1,0,1,0000 = 101010000,
     * which is 336. A run that rounds to 0 or to more than 4 returns -1, and an all-zero array
     * also returns -1 because 0/0 is NaN and rounds to 0.
     */
    public static int toPattern(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        int max = counters.length;
        for (int i = 0; i < max; i++) {
            int scaledShifted = Math.round(counters[i] * 9.0f / sum);
            if (scaledShifted <= 0 || scaledShifted > 4) {
                return -1;
            }
            // Even indices are bars and odd indices are spaces, since each pattern is read
            // starting on a bar.
            if ((i & 0x01) == 0) {
                for (int j = 0; j < scaledShifted; j++) {
                    pattern = (pattern << 1) | 0x01;
                }
            } else {
                pattern <<= scaledShifted;
            }
        }
        return pattern;
    }

    /**
     * Turns each shift character 'a' to 'd', together with the character after it, into one output
     * character, and copies other characters unchanged. For example, 'd' followed by 'A' gives 'a'
     * (65 + 32 = 97), and 'c' followed by 'A' gives '!' (65 - 32 = 33). A shift in the last
     * position, or a following character outside the accepted range, throws
     * BarcodeFormatException.
     */
    private static String decodeExtendedCode(StringBuilder result) throws BarcodeFormatException {
        int length = result.length();
        StringBuilder decodedChars = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = result.charAt(i);
            if (c >= 'a' && c <= 'd') {
                // A shift character must have a character after it to pair with.
                if (i >= length - 1) {
                    throw BarcodeFormatException.getInstance();
                }
                char next = result.charAt(i + 1);
                char decodedChar = '\0';
                switch (c) {
                    case 'd':
                        // +A to +Z map to a to z
                        if (next >= 'A' && next <= 'Z') {
                            decodedChar = (char) (next + 32);
                        } else {
                            throw BarcodeFormatException.getInstance();
                        }
                        break;
                    case 'a':
                        // $A to $Z map to control codes SH to SB
                        if (next >= 'A' && next <= 'Z') {
                            decodedChar = (char) (next - 64);
                        } else {
                            throw BarcodeFormatException.getInstance();
                        }
                        break;
                    case 'b':
                        if (next >= 'A' && next <= 'E') {
                            // %A to %E map to control codes ESC to US
                            decodedChar = (char) (next - 38);
                        } else if (next >= 'F' && next <= 'J') {
                            // %F to %J map to ; < = > ?
                            decodedChar = (char) (next - 11);
                        } else if (next >= 'K' && next <= 'O') {
                            // %K to %O map to [ \ ] ^ _
                            decodedChar = (char) (next + 16);
                        } else if (next >= 'P' && next <= 'T') {
                            // %P to %T map to { | } ~ DEL
                            decodedChar = (char) (next + 43);
                        } else if (next == 'U') {
                            // %U map to NUL
                            decodedChar = 0;
                        } else if (next == 'V') {
                            // %V map to @
                            decodedChar = '@';
                        } else if (next == 'W') {
                            // %W map to `
                            decodedChar = '`';
                        } else if (next >= 'X' && next <= 'Z') {
                            // %X to %Z all map to DEL (127)
                            decodedChar = 127;
                        } else {
                            throw BarcodeFormatException.getInstance();
                        }
                        break;
                    case 'c':
                        // /A to /O maps to ! to / and /Z maps to :
                        if (next >= 'A' && next <= 'O') {
                            decodedChar = (char) (next - 32);
                        } else if (next == 'Z') {
                            decodedChar = ':';
                        } else {
                            throw BarcodeFormatException.getInstance();
                        }
                        break;
                }
                // Each branch above either assigns decodedChar or throws, so 0 is appended only
                // for the 'b' followed by 'U' case.
                decodedChars.append(decodedChar);
                // bump up i again since we read two characters
                i++;
            } else {
                decodedChars.append(c);
            }
        }

        return decodedChars.toString();
    }
}
