/*
 * Wraps text with Unicode direction marks and embeddings so it keeps its own direction when shown
 * inside text of the formatter's direction. The two static instances cover left-to-right and
 * right-to-left contexts. unicodeWrap classifies the whole text with the direction heuristics and
 * uses the two static scanners for the direction at its start and end. It then adds a mark before,
 * an embedding around and a mark after as needed. Both scanners return -1 for left-to-right, 1 for
 * right-to-left and 0 when undecided.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter
{
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter LTR_INSTANCE;
    public static final BidiFormatter RTL_INSTANCE;
    public final boolean isRtl;
    
    static {
        final DirectionHeuristic firstStrong = DirectionHeuristics.FIRST_STRONG;
        // U+200E and U+200F are the left-to-right and right-to-left marks, which are invisible
        // characters with a strong direction.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR_INSTANCE = new BidiFormatter(false);
        RTL_INSTANCE = new BidiFormatter(true);
    }
    
    public BidiFormatter(final boolean isRtl) {
        final DirectionHeuristic ltr = DirectionHeuristics.LTR;
        this.isRtl = isRtl;
    }
    
    /**
     * Scans forward for the first strongly directional character outside any embedding. The codes
     * are Java's Character directionality values: 0 left-to-right, 1 and 2 right-to-left, 9
     * boundary neutral, 14 and 15 left-to-right embedding and override, 16 and 17 the
     * right-to-left pair, 18 pop. Example: "abc" returns -1 at 'a', and empty text returns 0.
     */
    public static int getEntryDirectionality(final CharSequence charSequence) {
        final TextScanner textScanner = new TextScanner(charSequence);
        textScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            final int index = textScanner.index;
            if (index >= textScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            // Reads the next code point and looks up its directionality
            final CharSequence text = textScanner.text;
            final boolean highSurrogate = Character.isHighSurrogate(textScanner.lastChar = text.charAt(index));
            int charIndex = textScanner.index;
            byte directionality;
            // A high surrogate is read as a whole code point and advances the index by its char
            // count; other chars below U+0700 are looked up in TextScanner.DIRECTIONALITY_CACHE.
            if (highSurrogate) {
                final int codePoint = Character.codePointAt(text, charIndex);
                final int current = textScanner.index;
                textScanner.index = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            }
            else {
                charIndex++;
                textScanner.index = charIndex;
                final char lastChar = textScanner.lastChar;
                if (lastChar < '\u0700') {
                    directionality = TextScanner.DIRECTIONALITY_CACHE[lastChar];
                }
                else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // Strong characters decide only at level 0; inside an embedding they, like any other
            // character that is not skipped, record the current level, which ends the loop when
            // that level is nonzero.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15: {
                            // Openers raise the level and remember their direction; a pop lowers
                            // the level and clears the direction.
                            ++embeddingLevel;
                            embeddingDirection = -1;
                            continue;
                        }
                        case 16:
                        case 17: {
                            ++embeddingLevel;
                            embeddingDirection = 1;
                            continue;
                        }
                        case 18: {
                            --embeddingLevel;
                            embeddingDirection = 0;
                            continue;
                        }
                        default: {
                            break;
                        }
                    }
                }
                else if (embeddingLevel == 0) {
                    return 1;
                }
            }
            else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        // Content was found inside an embedding. The innermost opener's direction is returned if
        // known; otherwise previous() walks back to the opener at that level. Example: RLE
        // followed by a letter returns 1.
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            while (textScanner.index > 0) {
                switch (textScanner.previous()) {
                    case 14:
                    case 15: {
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    }
                    case 16:
                    case 17: {
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    }
                    case 18: {
                        ++embeddingLevel;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                --embeddingLevel;
            }
        }
        return 0;
    }
    
    /**
     * Scans backward from the end: a strong character at level 0 decides directly, otherwise the
     * embedding that encloses the last non-empty content decides. Going backward, a pop raises the
     * level and an opener lowers it. Example: "abc" returns -1 at 'c', and "123" returns 0.
     */
    public static int getExitDirectionality(final CharSequence charSequence) {
        final TextScanner textScanner = new TextScanner(charSequence);
        textScanner.index = textScanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // Each jump back to scan records the current level as that of the last non-empty
            // content; a later character replaces the record only while it is still 0.
            final int lastNonEmptyLevel = embeddingLevel;
            while (textScanner.index > 0) {
                final byte previous = textScanner.previous();
                if (previous != 0) {
                    if (previous != 1 && previous != 2) {
                        if (previous != 9) {
                            switch (previous) {
                                case 14:
                                case 15: {
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                }
                                case 16:
                                case 17: {
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                }
                                case 18: {
                                    ++embeddingLevel;
                                    continue;
                                }
                                default: {
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                                }
                            }
                            --embeddingLevel;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }
    
    /**
     * Null in gives null out. Example: in the LTR instance, text that the heuristics report as
     * right-to-left comes out as LRM, U+202B, the text, U+202C, LRM.
     */
    public final SpannableStringBuilder unicodeWrap(final CharSequence subSequence) {
        final DirectionHeuristic firstStrong = DirectionHeuristics.FIRST_STRONG;
        if (subSequence == null) {
            return null;
        }
        final boolean rtl = firstStrong.isRtl(subSequence, subSequence.length());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean rtl2 = (rtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(subSequence, subSequence.length());
        String append = "";
        final String rlm = RLM_STRING;
        final String lrm = LRM_STRING;
        final boolean isRtl = this.isRtl;
        spannableStringBuilder.append(!isRtl && (rtl2 || getEntryDirectionality(subSequence) == 1) ? lrm
                : isRtl && (!rtl2 || getEntryDirectionality(subSequence) == -1) ? rlm : "");
        if (rtl != isRtl) {
            // U+202B or U+202A opens a right-to-left or left-to-right embedding and U+202C closes
            // it, so the text keeps its own direction inside.
            spannableStringBuilder.append(rtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(subSequence);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(subSequence);
        }
        final boolean rtl3 = (rtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtl(subSequence, subSequence.length());
        if (!isRtl && (rtl3 || getExitDirectionality(subSequence) == 1)) {
            append = lrm;
        }
        else if (isRtl && (!rtl3 || getExitDirectionality(subSequence) == -1)) {
            append = rlm;
        }
        spannableStringBuilder.append(append);
        return spannableStringBuilder;
    }
}
