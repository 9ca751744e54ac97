// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Map;

public abstract class xj3 {
    public abstract g74 b(int rowNumber, ow row, Map hints) throws eg3, h80;
}
