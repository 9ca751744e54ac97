// Stand-in for a piece of a bundled library's internals.
package unnamed;

import com.google.common.collect.ImmutableList;

public class StoreKeyBuilder {
    public ImmutableList.Builder parts = ImmutableList.builder();
}
