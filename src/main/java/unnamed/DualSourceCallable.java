/*
 * When called, wraps one side of a SourcePair in a new SourceResult: index 0 picks first and any
 * other index picks second. The choice is fixed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DualSourceCallable implements Callable {
    public final int index;
    public final SourcePair source;

    public DualSourceCallable(SourcePair source, int type) {
        this.index = type;
        this.source = source;
    }

    @Override
    public final Object call() {
        int index = this.index;
        SourcePair source = this.source;
        switch (index) {
            case 0:
                return new SourceResult(source.first);
            default:
                return new SourceResult(source.second);
        }
    }
}
