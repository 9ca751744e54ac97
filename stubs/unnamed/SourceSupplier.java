// Stands in for the media library's data source factory interface, under a renamed name.
package unnamed;

public interface SourceSupplier {
    MediaDataSource2 createSource();
}
