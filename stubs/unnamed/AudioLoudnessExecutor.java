// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.concurrent.Executor;

public class AudioLoudnessExecutor {
    public static Executor INSTANCE;
}
