// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class jh1 {
    public List a;
}
