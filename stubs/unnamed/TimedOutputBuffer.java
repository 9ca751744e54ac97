// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimedOutputBuffer extends OutputBufferBase {
    public AudioDecoder audioDecoder;
    public Object timeUs;
    public ParsedContent content;
    public Object offsetUs;
    public boolean skipped;
    public TimedOutputBuffer(AudioDecoder audioDecoder) {
        this.audioDecoder = audioDecoder;
    }
}
