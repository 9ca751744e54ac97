// Stand-in for a piece of ExoPlayer.
package unnamed;

public interface Decoder {
    void setOutputStartTimeUs(long positionUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(AmountRecord buffer);

    void flush();

    DecoderOutputBuffer dequeueOutputBuffer();

    void release();
}
