// Stand-in for AndroidX RecyclerView's LayoutParams, under another of its names.
package unnamed;

public class FullSizeLayoutParams extends ItemLayoutParams {
    public FullSizeLayoutParams(int width, int height) {
        super(width, height);
    }
}
