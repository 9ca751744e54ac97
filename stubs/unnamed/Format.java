// Stand-in for ExoPlayer's Format, under a renamed name.
package unnamed;

public class Format {
    public Object drmInitData;
}
