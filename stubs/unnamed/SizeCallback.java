// Stand-in for Glide's size-ready callback, under a renamed name.
package unnamed;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}
