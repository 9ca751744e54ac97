/*
 * Finds separators in a CharSequence for a splitter. Mode 0 looks for the first character accepted
 * by a CharPredicate and treats the separator as one character long, while any other mode looks
 * for a fixed string. separatorStart returns where the next separator begins at or after a
 * position, or -1 if there is none. separatorEnd gives the index just past that separator.
 */
package unnamed;

public final class TextSearcher extends AbstractFinder {
    public final int mode;
    public final SplitStrategy pattern;

    public TextSearcher(SplitStrategy pattern, Splitter splitter, CharSequence seq, int mode) {
        super(splitter, seq);
        this.mode = mode;
        this.pattern = pattern;
    }

    @Override
    public final int separatorEnd(int startPosition) {
        switch (this.mode) {
            case 0:
                return startPosition + 1;
            default:
                // The end is the start plus the separator length; for example, separator ,, found
                // at 1 ends at 3.
                return ((StringSeparatorStrategy) this.pattern).separator.length() + startPosition;
        }
    }

    @Override
    public final int separatorStart(int startPosition) {
        CharSequence charSequence;
        int lastIndex = -1;
        int result;
        int length;
        int maxIndex;
        switch (this.mode) {
            case 0:
                charSequence = this.input;
                CharPredicate charMatcher = (CharPredicate) ((CharMatcherStrategy) this.pattern).matcher;
                length = charSequence.length();
                Checks.checkPositionIndex(startPosition, length);
                // Scans forward from startPosition and stops at the first matching character; with
                // no match the result stays -1.
                for (result = startPosition; result < length; result++) {
                    if (charMatcher.matches(charSequence.charAt(result))) {
                        lastIndex = result;
                        break;
                    }
                }
                return lastIndex;
            default:
                String separator = ((StringSeparatorStrategy) this.pattern).separator;
                charSequence = this.input;
                length = separator.length();
                // maxIndex is the last index where the separator still fits. A separator longer
                // than the input makes it negative, so the loop never runs and -1 is returned.
                maxIndex = charSequence.length() - length;
                result = startPosition;
                search:
                while (result <= maxIndex) {
                    // Compares character by character and moves on to the next start at the first
                    // mismatch; for example, input a,,b with separator ,, fails at 0 and matches
                    // at 1. An empty separator matches at startPosition itself.
                    for (int charIndex = 0; charIndex < length; charIndex++) {
                        if (charSequence.charAt(charIndex + result) != separator.charAt(charIndex)) {
                            result++;
                            continue search;
                        }
                    }
                    lastIndex = result;
                    break;
                }
                return lastIndex;
        }
    }
}
