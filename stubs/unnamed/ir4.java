// Stand-in for a piece of ExoPlayer's spherical video view: its orientation state and view.
package unnamed;

public class ir4 {
    public float X;
    public float[] e = new float[16];
    public float Y;
    public float[] f = new float[16];
    public android.view.View u0;
}
