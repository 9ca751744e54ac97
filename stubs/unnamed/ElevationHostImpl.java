// Stand-in for Material FloatingActionButtonImplLollipop, under another of its names.
package unnamed;

public class ElevationHostImpl extends ElevationHost {
}
