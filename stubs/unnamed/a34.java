// Stand-in for AndroidX RecyclerView's LayoutManager.
package unnamed;

public abstract class a34 extends ScrollLayoutGuard {
}
