// Stand-in for Material FloatingActionButtonImpl, as its elevation animations see it.
package unnamed;

public class ElevationHost {
    // The shape drawable whose elevation is animated; none until the button builds one.
    public BaseDrawable drawable;
}
