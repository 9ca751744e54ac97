/*
 * Navigation callback that ignores the source and screen state and reconfigures the controller
 * held by the host's activity holder, setting mode 2 and then flags 22.
 */
package unnamed;

public final class ToolbarConfigurator implements NavigationCallback {
    public final ToolbarHolder host;

    public ToolbarConfigurator(ToolbarHolder toolbarHolder) {
        this.host = toolbarHolder;
    }

    @Override // unnamed.NavigationCallback
    public final void onNavigate(MediaSourceBase mediaSourceBase, ScreenState screenState) {
        ActivityHolder3 activityHolder3 = (ActivityHolder3) this.host.holder;
        LooperHandler handler = activityHolder3.controller;
        handler.setMode(2);
        handler.setFlags(22);
    }
}
