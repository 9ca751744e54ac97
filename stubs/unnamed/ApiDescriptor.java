// Stands in for Play services' Api descriptor (also used as a media3 data source factory), under another of its names.
package unnamed;

public class ApiDescriptor {
    public ApiDescriptor(Object... args) {
    }

    public DataSource2 createDataSource(Object... args) {
        return new DataSource2();
    }

    // The transport backends that are registered: only the "cct" one ships here.
    public com.google.android.datatransport.cct.CctBackendFactory loadFactory(Object... args) {
        return args.length > 0 && "cct".equals(args[0]) ? new com.google.android.datatransport.cct.CctBackendFactory() : null;
    }
}
