// Stand-in for AndroidX RecyclerView's RecycledViewPool.ScrapData, under another of its names.
package unnamed;

public class ScrapTypeData extends ScrapData {
}
