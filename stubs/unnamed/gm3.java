// Stand-in for ExoPlayer's ParsableByteArray, under its renamed name.
package unnamed;

public class gm3 {
    public byte[] data = new byte[0];
    public int position;
    public int limit;
}
