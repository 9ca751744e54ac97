// Stand-in for ExoPlayer's WAV format chunk, under a renamed name.
package unnamed;

public class WavAudioFormat {
    public int channelCount;
    public int sampleRate;
    public int bitsPerSample;
    public int blockSize;
}
