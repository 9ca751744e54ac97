/*
 * Scores one audio track format against the selection parameters, the device locales and renderer
 * support, so that candidates can be ranked and grouped. The constructor computes every score once
 * from the format field inherited from TrackCandidate. getSupportLevel exposes a 0/1/2 eligibility
 * level, isDuplicate decides whether two candidates are interchangeable, and compareTo ranks them
 * through a CompareChain in compareCandidates. All compared state is final, so results depend only
 * on what the constructor computed.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class FormatCandidate extends TrackCandidate implements Comparable {
    public final SelectionParameters parameters;
    public final boolean mimeMismatchAllowed;
    public final String language;
    public final boolean withinRendererCapabilities;
    public final int preferredLanguageIndex;
    public final int preferredLanguageScore;
    public final int selectionFlagScore;
    public final int roleFlagScore;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean hasSpatialAudioMime;
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final boolean isSupported;
    public final int preferredLocaleIndex;
    public final int preferredLocaleScore;
    public final boolean isSoftwareDecoded;
    public final boolean isHardwareDecoded;
    public final int preferredMimeTypeIndex;
    public final int supportLevel;

    public FormatCandidate(int groupIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport, boolean allowExceedsCapabilities, FormatPredicate formatPredicate, int adaptationSetOverride) {
        super(groupIndex, trackGroup, trackIndex);
        this.parameters = parameters;
        boolean allowSingleTrackMultiViewport = parameters.useHighPrecision;
        ReadOnlyList preferredAudioMimeTypes = parameters.preferredMimeTypes;
        ReadOnlyList preferredAudioLanguages = parameters.preferredLanguages;
        // Mask tested against formatSupport for level 2: 24 covers bits 8 and 16, while 16 covers
        // only bit 16, so useHighPrecision widens which support bits qualify.
        int exceedReasons = allowSingleTrackMultiViewport ? 24 : 16;
        this.mimeMismatchAllowed = false;

        // Compute the audio-specific scores.
        this.language = TrackUtil.normalizeLanguage(format.language);
        this.withinRendererCapabilities =
                RendererUtil.isSupported(formatSupport, false);
        // Index of the first preferred language that scores above zero, or Integer.MAX_VALUE when
        // none does, including for an empty list. The loop stops at the first hit, so a later
        // entry with a higher score is never considered.
        int bestLanguageIndex = Integer.MAX_VALUE;
        int bestLanguageScore = 0;
        for (int i = 0; i < preferredAudioLanguages.size(); i++) {
            int score =
                    TrackUtil.getLanguageScore(
                            format, (String) preferredAudioLanguages.get(i), /* allowUndeterminedFormatLanguage= */ false);
            if (score > 0) {
                bestLanguageIndex = i;
                bestLanguageScore = score;
                break;
            }
        }
        this.preferredLanguageIndex = bestLanguageIndex;
        this.preferredLanguageScore = bestLanguageScore;
        int selectionFlags = format.selectionFlags;
        this.selectionFlagScore =
                (selectionFlags != 0 && (selectionFlags & 0) == selectionFlags)
                        ? Integer.MAX_VALUE
                        : Integer.bitCount(0);
        this.roleFlagScore =
                TrackUtil.getRoleFlagScore(format, parameters.preferredRoleFlags);
        // True when no selection flags are set or bit 1 is set. For example, flags 0 gives true, 2
        // gives false and 3 gives true.
        this.isDefault =
                format.selectionFlags == 0 || (format.selectionFlags & 1) != 0;
        this.isForced = (format.roleFlags & 1) != 0;
        String mimeType = format.sampleMimeType;
        // List.contains does an exact, case-sensitive match against the three listed mime types.
        this.hasSpatialAudioMime =
                mimeType != null && Arrays.asList("audio/eac3-joc", "audio/ac4", "audio/iamf").contains(mimeType);
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.bitrate = format.bitrate;
        // A value of -1 marks bitrate or channel count as unknown, and an unknown value never
        // fails its cap; bitrate 128000 with maxBitrate 96000 fails. Because of short-circuiting,
        // the predicate runs only when both caps pass.
        this.isSupported =
                (format.bitrate == -1 || format.bitrate <= parameters.maxBitrate)
                        && (format.channelCount == -1
                        || format.channelCount <= parameters.maxChannelCount)
                        && formatPredicate.apply(format);
        // The system locales arrive as one comma-joined tag string. Splitting with limit -1 keeps
        // empty trailing entries, and each tag is normalized before being scored like the
        // preferred languages.
        String[] localeLanguages = Resources.getSystem().getConfiguration().getLocales().toLanguageTags().split(",", -1);
        for (int i = 0; i < localeLanguages.length; i++) {
            localeLanguages[i] = AudioUtils.normalizeLanguageTag(localeLanguages[i]);
        }
        int bestLocaleIndex = Integer.MAX_VALUE;
        int bestLocaleScore = 0;
        for (int i = 0; i < localeLanguages.length; i++) {
            int score = TrackUtil.getLanguageScore(format, localeLanguages[i], false);
            if (score > 0) {
                bestLocaleIndex = i;
                bestLocaleScore = score;
                break;
            }
        }
        this.preferredLocaleIndex = bestLocaleIndex;
        this.preferredLocaleScore = bestLocaleScore;
        // The mime match is exact equality with each preferred entry. A null sampleMimeType never
        // matches, which leaves Integer.MAX_VALUE.
        int bestMimeIndex = Integer.MAX_VALUE;
        for (int i = 0; i < preferredAudioMimeTypes.size(); i++) {
            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null && sampleMimeType.equals(preferredAudioMimeTypes.get(i))) {
                bestMimeIndex = i;
                break;
            }
        }
        this.preferredMimeTypeIndex = bestMimeIndex;
        // Software decoding needs the bits of 384 (256 and 128) to read exactly 128: 0x80
        // qualifies and 0x180 does not. Hardware decoding needs bit 64.
        this.isSoftwareDecoded = (formatSupport & 384) == 128;
        this.isHardwareDecoded = (formatSupport & 64) == 64;


        // Compute primary scores.
        int trackSupport = formatSupport;
        boolean isRendererCapable = RendererUtil.isSupported(trackSupport, (parameters.allowMultipleSelection));
        // Level 0 excludes the track and level 1 marks it usable. Level 2 additionally needs
        // isSupported with false, a known bitrate, forceLowest off, either allowAdaptiveFlag or no
        // exceed-capabilities request, and at least one exceedReasons bit set in the support
        // flags.
        if (isRendererCapable && (this.isSupported || parameters.allowUnsupported)) {
            this.supportLevel = RendererUtil.isSupported(trackSupport, false)
                    && this.isSupported
                    && this.format.bitrate != -1
                    && !parameters.forceLowest
                    && (parameters.allowAdaptiveFlag || !allowExceedsCapabilities)
                    && (exceedReasons & trackSupport) != 0
                    ? 2 : 1;
        } else
            this.supportLevel = 0;
    }

    @Override
    public final int getSupportLevel() {
        return supportLevel;
    }

    @Override
    public final boolean isDuplicate(TrackCandidate other) {
        // Unchecked cast, so other must be a FormatCandidate.
        FormatCandidate otherCandidate = (FormatCandidate) other;
        TrackFormat otherFormat = otherCandidate.format;
        parameters.getClass();
        // Duplicates need a known (not -1) and equal channel count and sample rate, and matching
        // decode flags. Since mimeMismatchAllowed is always false here, both must also have the
        // same non-null mime type.
        return format.channelCount != -1
                && format.channelCount == otherFormat.channelCount
                && (mimeMismatchAllowed
                || (format.sampleMimeType != null
                && TextUtils.equals(format.sampleMimeType, otherFormat.sampleMimeType)))
                && format.sampleRate != -1
                && format.sampleRate == otherFormat.sampleRate
                && isSoftwareDecoded == otherCandidate.isSoftwareDecoded
                && isHardwareDecoded == otherCandidate.isHardwareDecoded;
    }

    public final int compareCandidates(FormatCandidate other) {
        // When this candidate is within capabilities and supported, TrackUtil.ORDERING is used as
        // is; otherwise its reverse is used. This flips the direction of the channel count, sample
        // rate and bitrate comparisons.
        ItemOrdering qualityOrdering =
                withinRendererCapabilities && isSupported
                        ? TrackUtil.ORDERING
                        : TrackUtil.ORDERING.reverse();
        // Keys are compared in order, and the first non-zero result decides. compareFalseFirst
        // treats true as greater than false. Index fields use reversed natural order, so a smaller
        // index compares greater: language index 0 beats 2, and both beat Integer.MAX_VALUE.
        CompareChain compareChain =
                CompareChain.START
                        .compareFalseFirst(this.withinRendererCapabilities, other.withinRendererCapabilities)
                        .compare(this.preferredLanguageIndex, other.preferredLanguageIndex, ReversedNaturalOrdering.INSTANCE)
                        .compare(this.preferredLanguageScore, other.preferredLanguageScore)
                        .compare(this.selectionFlagScore, other.selectionFlagScore)
                        .compare(this.roleFlagScore, other.roleFlagScore, ReversedNaturalOrdering.INSTANCE)
                        .compareFalseFirst(this.isForced, other.isForced)
                        .compareFalseFirst(this.isDefault, other.isDefault)
                        .compare(this.preferredLocaleIndex, other.preferredLocaleIndex, ReversedNaturalOrdering.INSTANCE)
                        .compare(this.preferredLocaleScore, other.preferredLocaleScore)
                        .compareFalseFirst(this.isSupported, other.isSupported)
                        .compare(this.preferredMimeTypeIndex, other.preferredMimeTypeIndex, ReversedNaturalOrdering.INSTANCE);
        parameters.getClass();
        compareChain =
                compareChain
                        .compareFalseFirst(this.isSoftwareDecoded, other.isSoftwareDecoded)
                        .compareFalseFirst(this.isHardwareDecoded, other.isHardwareDecoded)
                        .compareFalseFirst(this.hasSpatialAudioMime, other.hasSpatialAudioMime)
                        .compare(this.channelCount, other.channelCount, qualityOrdering)
                        .compare(this.sampleRate, other.sampleRate, qualityOrdering);
        // Bitrate only breaks ties between candidates whose normalized language is equal, and
        // Objects.equals treats two nulls as equal.
        if (Objects.equals(this.language, (other.language))) {
            compareChain = compareChain.compare(this.bitrate, other.bitrate, qualityOrdering);
        }
        return compareChain.result();
    }

    @Override
    public final int compareTo(Object o) {
        return compareCandidates((FormatCandidate) o);
    }
}
