// Stand-in for ExoPlayer's player interface, under its renamed name.
package unnamed;

public interface aq3 {
}
