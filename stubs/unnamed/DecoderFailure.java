// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DecoderFailure extends DecoderException {
}
