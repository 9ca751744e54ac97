// Stand-in for ZXing's RGB luminance source, a name that other bundled pieces share.
package unnamed;

public class Request3 implements ServiceClient {
    public final int width;
    public final int height;
    public final int[] pixels;

    public Request3(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
