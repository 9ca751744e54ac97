// Stand-in for a renamed bundled executor that tasks are bound to.
package unnamed;

import java.util.concurrent.Executor;

public interface Executor2 extends Executor {
}
