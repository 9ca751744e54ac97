/*
 * Calls the handler of the launcher's host, cast to LaunchHost: kind 0 calls handlePrimary and any
 * other kind calls handleSecondary.
 */
package unnamed;

public final class HandlerDispatchTask implements Runnable {
    public final int kind;
    public final ActivityLauncher launcher;

    public HandlerDispatchTask(ActivityLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ActivityLauncher launcher = this.launcher;
        switch (i) {
            case 0:
                ((LaunchHost) launcher.host).handler.handlePrimary();
                return;
            default:
                ((LaunchHost) launcher.host).handler.handleSecondary();
                return;
        }
    }
}
