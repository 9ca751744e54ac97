/*
 * Forwards playback events to one PlaybackController. Each handler ignores its arguments and
 * refreshes the controller's state, and every handler except onModeChanged then refreshes its
 * views, always in that order.
 */
package unnamed;

public final class PlayerListener implements PlaybackEventListener {
    public final PlaybackController controller;

    public PlayerListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onActiveChanged(boolean active) {
        PlaybackController controller = this.controller;
        controller.refreshState();
        controller.refreshViews();
    }

    @Override
    public final void onLevelChanged(int level, boolean flag) {
        PlaybackController controller = this.controller;
        controller.refreshState();
        controller.refreshViews();
    }

    @Override
    public final void onStateChanged(int state) {
        PlaybackController controller = this.controller;
        controller.refreshState();
        controller.refreshViews();
    }

    public final void onParametersChanged() {
        PlaybackController controller = this.controller;
        controller.refreshState();
        controller.refreshViews();
    }

    /**
     * Mode changes refresh state only and leave the views as they were.
     */
    @Override
    public final void onModeChanged(int mode) {
        this.controller.refreshState();
    }
}
