// Stand-in for a renamed Firebase helper: the response headers it may log.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HeaderFilter {
    public static final Set<String> ALLOWED = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "content-type", "date", "grpc-status", "grpc-message", "x-goog-request-params")));

    private HeaderFilter() {
    }
}
