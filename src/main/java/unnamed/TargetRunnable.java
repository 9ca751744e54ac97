/*
 * Runnable that, by kind, calls one of two listener methods on the ListenerOwner held by a
 * TargetHolder; any other kind only touches the listener.
 */
package unnamed;

public final class TargetRunnable implements Runnable {
    public final int kind;
    public final TargetHolder target;

    public TargetRunnable(TargetHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TargetRunnable(TargetHolder target, DefaultMarker marker) {
        // The constructor that takes the marker fixes kind at 2, so run only dereferences the
        // listener.
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TargetHolder target = this.target;
        switch (kind) {
            case 0: {
                ((ListenerOwner) target.owner).listener.zzb();
                return;
            }
            case 1: {
                ((ListenerOwner) target.owner).listener.zzc();
                return;
            }
            // getClass throws NullPointerException when the listener is null and otherwise has no
            // effect.
            default: {
                ((ListenerOwner) target.owner).listener.getClass();
            }
        }
    }
}
