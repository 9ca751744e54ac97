// Stand-in for media3 Transformer's export session with its muxer watchdog, under its renamed name.
package unnamed;

public class ExportSession {
    public long timeoutMs;
    public ExportPipeline pipeline;
    public Reporter reporter;

    /** Reports an event with its error when no pipeline is running. */
    public interface Reporter {
        void report(Object event, PlaybackError error);
    }
}
