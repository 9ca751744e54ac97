// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimedOutputBuffer extends OutputBufferBase {
    public AudioDecoder audioDecoder;
    public ParsedContent content;
    public long offsetUs;
    public boolean skipped;
    public TimedOutputBuffer(AudioDecoder audioDecoder) {
        this.audioDecoder = audioDecoder;
    }
}
