// Stand-in for ZXing's bit matrix: a grid of dark and light modules.
package unnamed;

public final class ModuleMatrix {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public ModuleMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean isSet(int x, int y) {
        return bits[y * width + x];
    }
}
