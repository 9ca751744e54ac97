// Stand-in for a renamed ExoPlayer caption reader: its track outputs.
package unnamed;

public class oy1 {
    public h85[] J = new h85[0];
}
