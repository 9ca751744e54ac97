// Stand-in for a piece of Tink.
package unnamed;

public class PlayerImpl {
    public static int listenerMask;
}
