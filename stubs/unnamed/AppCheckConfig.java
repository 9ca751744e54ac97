// Stand-in for Firebase App Check's storage helper: the lazily opened preferences that keep the token.
package unnamed;

public class AppCheckConfig {
    public static final Object LOCK = new Object();
    public static final LogTag LOG = new LogTag("FirebaseAppCheck");

    /** The preferences holding the token, under both names its users read. */
    public LazyToken store;
    public LazyToken token;

    public static final class LogTag {
        public final String tag;

        public LogTag(String tag) {
            this.tag = tag;
        }
    }
}
