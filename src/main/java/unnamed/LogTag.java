/*
 * Source-retained annotation that also carries a LogTagOption constant keyed "android_log_tag",
 * with type String.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTag {
    public static final LogTagOption logTagOption =
            new LogTagOption("android_log_tag", String.class, false, false);
}
