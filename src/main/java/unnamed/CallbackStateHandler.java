/*
 * Forwards two callbacks to its listener set: l0 passes w87.E0 and t0 passes i87.F0 to the
 * inherited r2.
 */
package unnamed;

import java.util.Set;

public final class CallbackStateHandler extends pa9 implements pq7 {
    public CallbackStateHandler(Set listeners) {
        super(listeners);
    }

    @Override
    public final void l0() {
        this.r2(w87.E0);
    }

    @Override
    public final void t0() {
        this.r2(i87.F0);
    }
}
