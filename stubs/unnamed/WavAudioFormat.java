// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WavAudioFormat {
    public int channelCount;
    public int sampleRate;
    public Object bitsPerSample;
    public int blockSize;
}
