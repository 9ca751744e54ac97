// Stands in for Play services' Api descriptor (also used as a media3 data source factory), under another of its names.
package unnamed;

public class ApiDescriptor {
    public ApiDescriptor(Object... args) {
    }

    public DataSource2 createDataSource(Object... args) {
        return new DataSource2();
    }

    public Object loadFactory(Object... args) {
        return null;
    }
}
