// Stand-in for ExoPlayer's AudioProcessor.AudioFormat, under its renamed name.
package unnamed;

public class bm {
    // The format of unset audio: every field -1.
    public static final bm e = new bm(-1, -1, -1);

    // Sample rate in Hz, channel count and encoding.
    public final int a;
    public final int b;
    public final int c;

    public bm(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
