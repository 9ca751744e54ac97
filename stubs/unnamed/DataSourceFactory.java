// Stand-in for ExoPlayer's media source factory, under a renamed name.
package unnamed;

public final class DataSourceFactory {
    public final DataFactory dataFactory;

    public DataSourceFactory(DataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }
}
