// Stand-in for ExoPlayer's ExtractorOutput and a renamed event dispatch target; every method does nothing unless an implementer overrides it.
package unnamed;

public interface EventTarget {
    default void seekMap(Object seekMap) {
    }

    default void attachSeekMap(Object seekMap) {
        seekMap(seekMap);
    }

    default void endTracks() {
    }

    default void dispatch(Object index, Object id, Object sender, Object receiver, int flags) {
    }
}
