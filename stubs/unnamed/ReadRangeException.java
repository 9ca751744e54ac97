// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ReadRangeException extends java.io.IOException {
}
