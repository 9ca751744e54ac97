// Stand-in for a result that ExoPlayer's internals hand to the player, under a renamed name.
package unnamed;

public final class ResultEnvelope {
}
