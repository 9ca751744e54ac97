/*
 * Mutable pair of float fields for fade-in and fade-out durations in seconds.
 */
package unnamed;

public final class FloatPoint {
  public float fadeInDurationSeconds;
  public float fadeOutDurationSeconds;
}
