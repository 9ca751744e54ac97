// Stand-in for media3 Transformer's export pipeline, under its renamed name.
package unnamed;

public class ExportPipeline {
    public Listener listener;

    /** Takes the failure that ends the export. */
    public interface Listener {
        void fail(PlaybackError error);
    }
}
