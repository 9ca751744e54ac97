/*
 * Declares six configuration flags, each a string key paired with a default value; five are built
 * through longFlag with numeric defaults and one through booleanFlag with a default of true.
 */
package unnamed;

public abstract class AdFetchFlags {
    public static final BooleanFlag contentAgeWeight = BooleanFlag.longFlag("gads:content_age_weight", 1L);
    public static final BooleanFlag enableContentFetching = BooleanFlag.booleanFlag("gads:enable_content_fetching", true);
    public static final BooleanFlag fingerprintNumber = BooleanFlag.longFlag("gads:fingerprint_number", 10L);
    public static final BooleanFlag contentLengthWeight = BooleanFlag.longFlag("gads:content_length_weight", 1L);
    public static final BooleanFlag minContentLength = BooleanFlag.longFlag("gads:min_content_len", 11L);
    public static final BooleanFlag sleepSec = BooleanFlag.longFlag("gads:sleep_sec", 10L);
}
