// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.UUID;

public class WellKnownIds {
    public static UUID a;
}
