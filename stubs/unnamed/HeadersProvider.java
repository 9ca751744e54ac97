// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.Map;

public interface HeadersProvider {
    Map getHeaders();
}
