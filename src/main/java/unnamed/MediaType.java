/*
 * Distinguishes video from audio media as a two-value enum.
 */
package unnamed;

public enum MediaType {

  VIDEO,

  AUDIO
}
