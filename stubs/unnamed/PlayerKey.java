// Stand-in for ExoPlayer's player id, under a renamed name.
package unnamed;

public final class PlayerKey {
    public static final PlayerKey UNSET = new PlayerKey("");

    public final String id;

    public PlayerKey(String id) {
        this.id = id;
    }
}
