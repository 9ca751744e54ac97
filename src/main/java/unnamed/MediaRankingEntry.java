/*
 * Scores one track format against selection parameters, an optional mime type and a file name, and
 * the constructor stores every result in fields. compareTo orders entries by chaining those fields
 * through yq8 in a fixed sequence. getPriority reports 1 only when the format support passes
 * config.allowed and at least one match criterion holds.
 */
package unnamed;

public final class MediaRankingEntry extends RankingBase implements Comparable {
    public final boolean isForced;
    public final boolean hasLanguageMatch;
    public final boolean hasRegionMatch;
    public final int bestNameIndex;
    public final int bestNameDelta;
    public final int bitCountScore;
    public final boolean hasFlagMatch;
    public final int sortScore;
    public final int nameScore;
    public final int priority;

    public MediaRankingEntry(int groupIndex, ov6 trackGroup, int trackIndex, Parameters config, int formatSupport, String fileName, String mimeType) {
        super(groupIndex, trackGroup, trackIndex);

        this.isForced = Support.isSupported(formatSupport, false);

        int formatSelectionFlags = this.format.selectionFlags;
        config.getClass();
        hr8 preferredLanguages = config.preferredLanguages;

        // Bit 1 of the selection flags sets hasLanguageMatch, and bit 2 sets hasRegionMatch.
        this.hasLanguageMatch = 1 == (formatSelectionFlags & 1);
        this.hasRegionMatch = (formatSelectionFlags & 2) != 0;
        // A non-null mimeType replaces the preferred list with a one-item list; an empty preferred
        // list becomes a list holding only the empty string.
        final hr8 languages = mimeType != null
                ? hr8.n(mimeType)
                : preferredLanguages.isEmpty()
                ? hr8.n("")
                : preferredLanguages;

        int bestNameIndex = Integer.MAX_VALUE;
        int bestNameDelta = 0;

        // The first language with a positive match wins. For languages [x, y] where only y scores
        // 3, bestNameIndex is 1 and bestNameDelta is 3; with no match they stay Integer.MAX_VALUE
        // and 0.
        for (int i = 0; i < languages.size(); i++) {
            int delta = FormatMatcher.matchText(this.format, (String) languages.get(i), false);
            if (delta > 0) {
                bestNameIndex = i;
                bestNameDelta = delta;
                break;
            }
        }
        this.bestNameIndex = bestNameIndex;
        this.bestNameDelta = bestNameDelta;

        // Becomes 1088 (1024 | 64) when mimeType is set, otherwise 0.
        int selectedFlags = 0 | (mimeType != null ? 1024 : 0);
        if (selectedFlags != 0) {
            selectedFlags |= 64;
        }

        int formatFlags = this.format.roleFlags;
        // Nonzero role flags exactly equal to selectedFlags score Integer.MAX_VALUE; otherwise the
        // shared bits are counted, so roleFlags 64 against 1088 gives 1.
        this.bitCountScore = formatFlags != 0 && formatFlags == selectedFlags
                ? Integer.MAX_VALUE
                : Integer.bitCount(selectedFlags & formatFlags);

        MediaFormatHolder formatHolder = this.format;
        // True when the role flags hold bit 64 or bit 1024.
        this.hasFlagMatch = (formatHolder.roleFlags & 1088) != 0;

        this.sortScore = FormatMatcher.matchRole(formatHolder, config.preferredRole);

        boolean normalizedIsNull = FormatMatcher.normalize(fileName) == null;
        this.nameScore = FormatMatcher.matchText(this.format, fileName, normalizedIsNull);

        // 1 when any of the matching criteria holds, else 0
        int eligible = this.bestNameDelta <= 0
                && (!preferredLanguages.isEmpty() || this.bitCountScore <= 0)
                && (!preferredLanguages.isEmpty() || this.sortScore == Integer.MAX_VALUE)
                && !this.hasLanguageMatch
                && (!this.hasRegionMatch || this.nameScore <= 0) ? 0 : 1;
        this.priority = Support.isSupported(formatSupport, config.allowed) && eligible != 0 ? 1 : 0;
    }

    @Override
    public final boolean isSameGroup(RankingBase other) {
        final MediaRankingEntry otherEntry = (MediaRankingEntry) other;
        // Always false, so no two entries count as the same group; the cast throws for any other
        // subtype.
        return false;
    }

    public final int compareEntries(MediaRankingEntry other) {
        final yq8 comparison = yq8.a;
        final yq8 chain2 = comparison.d(this.isForced, other.isForced);
        final yq8 base = chain2.a(this.bestNameIndex, other.bestNameIndex, as8.c);
        final yq8 chain3 = base.b(this.bestNameDelta, other.bestNameDelta);
        final yq8 chain4 = chain3.b(this.bitCountScore, other.bitCountScore);
        final yq8 chain5 = chain4.a(this.sortScore, other.sortScore, as8.c);
        final yq8 chain6 = chain5.d(this.hasLanguageMatch, other.hasLanguageMatch);
        final boolean matchA = this.hasRegionMatch;
        final boolean matchB = other.hasRegionMatch;
        // The ordering used for the region match depends on whether this entry found a language
        // match.
        final yq8 chain7 = chain6.a(matchA, matchB, this.bestNameDelta != 0 ? as8.c : as8.b);
        final yq8 chain8 = chain7.b(this.nameScore, other.nameScore);
        // hasFlagMatch breaks ties only when this entry's bitCountScore is 0.
        final yq8 finalChain = this.bitCountScore == 0
                ? chain8.c(this.hasFlagMatch, other.hasFlagMatch)
                : chain8;
        return finalChain.e();
    }

    @Override
    public final int compareTo(Object obj) {
        final MediaRankingEntry other = (MediaRankingEntry) obj;
        return compareEntries(other);
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
