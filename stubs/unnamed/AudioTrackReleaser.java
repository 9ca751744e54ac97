// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AudioTrackReleaser {
    public AudioTrackReleaser(Object... args) {
    }

    public static Object pendingReleaseCount;

    public static Object releaseExecutor;

    public static Object releaseLock;
}
