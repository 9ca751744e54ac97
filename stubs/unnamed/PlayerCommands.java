// Stand-in for ExoPlayer's Player.Commands: the commands a player allows, kept as flags.
package unnamed;

import android.util.SparseBooleanArray;

public class PlayerCommands {
    public final FlagSet flagSet = new FlagSet();

    public static final class FlagSet {
        public final SparseBooleanArray flags = new SparseBooleanArray();
    }
}
