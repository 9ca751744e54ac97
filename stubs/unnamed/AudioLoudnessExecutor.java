// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioLoudnessExecutor {
    public static Executor INSTANCE;
}
