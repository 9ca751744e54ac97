// Stand-in for ExoPlayer's player listener, under a renamed name. Every event has an empty
// default, so a listener overrides only the events it needs.
package unnamed;

public interface PlaybackEventListener {
    // Whether the player is playing (ready and asked to play) changed.
    default void onActiveChanged(boolean active) {
    }

    // The volume changed: level is the volume in percent; muted is true at 0.
    default void onLevelChanged(int level, boolean muted) {
    }

    // The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended.
    default void onStateChanged(int state) {
    }

    // The repeat mode changed: 0 off, 1 one item, 2 all items.
    default void onModeChanged(int mode) {
    }

    // Any other event, by its code, with what it carries.
    default void onEvent(int event, Object payload) {
    }
}
