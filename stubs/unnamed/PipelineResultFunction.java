// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class PipelineResultFunction {
    public DownloadPipeline downloadPipeline;
    public int intValue;
    public PipelineResultFunction(DownloadPipeline downloadPipeline, int intValue) {
        this.downloadPipeline = downloadPipeline;
        this.intValue = intValue;
    }
}
