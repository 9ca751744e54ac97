/*
 * Compiles the regex stored under ConfigKeys.patternRegex once at construction; if its syntax is
 * invalid, pattern is left null, so users must check for null.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class OptionalPattern {
    public final Pattern pattern;

    public OptionalPattern() {
        Pattern pattern = null;
        try {
            ConfigKey2 key = ConfigKeys.patternRegex;
            ConfigManager config = ConfigProvider2.INSTANCE.config;
            pattern = Pattern.compile((String) config.getRawString(key));
        } catch (PatternSyntaxException unused) {
        }
        this.pattern = pattern;
    }
}
