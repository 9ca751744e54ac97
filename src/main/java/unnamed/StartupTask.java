/*
 * Runs one of two startup calls on its target. Kind 0 calls performStartup unconditionally. Any
 * other kind calls performFlaggedStartup only when the configured startup flag is true and
 * StartupState reports enabled.
 */
package unnamed;

public final class StartupTask implements Runnable {
    public final int kind;
    public final StartupTarget target;

    public StartupTask(StartupTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        StartupTarget target = this.target;
        switch (i) {
            case 0:
                target.performStartup();
                return;
            default:
                // Both conditions must hold; otherwise the task finishes without doing anything.
                if (((Boolean) ConfigProvider2.instance.store.getValue(FlagDefinitions.startupFlag)).booleanValue()
                        && StartupState.instance.enabled) {
                    target.performFlaggedStartup();
                    return;
                }
                return;
        }
    }
}
