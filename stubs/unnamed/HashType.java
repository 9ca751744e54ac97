// Stand-in for a piece of ExoPlayer.
package unnamed;

public class HashType {
    public static HashType SHA256;

    public static HashType SHA384;

    public static HashType SHA512;
}
