// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class IndexedFunction {
    public RequestSource requestSource;
    public int intValue;
    public IndexedFunction(RequestSource requestSource, int intValue) {
        this.requestSource = requestSource;
        this.intValue = intValue;
    }
    public DownloadPipeline downloadPipeline;
    public IndexedFunction(DownloadPipeline downloadPipeline, int intValue) {
        this.downloadPipeline = downloadPipeline;
        this.intValue = intValue;
    }
}
