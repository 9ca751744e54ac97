// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.ArrayList;

public class BoxContainer {
    public ArrayList boxes;

    public Object dataSource;

    public Object lookahead;

    public static Object END;
}
