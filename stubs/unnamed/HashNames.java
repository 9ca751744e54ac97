// Stand-in for a piece of ExoPlayer.
package unnamed;

public class HashNames {
    public static String toAlgorithmName(HashType hashType) {
        return null;
    }
}
