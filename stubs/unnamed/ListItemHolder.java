// Stand-in for AndroidX RecyclerView's ViewHolder, under another of its names.
package unnamed;

public abstract class ListItemHolder extends q34 {
}
