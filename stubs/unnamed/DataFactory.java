// Stand-in for ExoPlayer's caching data source factory, under a renamed name.
package unnamed;

public final class DataFactory {
    public final AudioCache cache;

    public DataFactory(AudioCache cache) {
        this.cache = cache;
    }
}
