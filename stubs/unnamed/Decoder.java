// Stand-in for a piece of ExoPlayer. The renamed name also stands for another library's decoder,
// whose implementers have none of these steps; for them each step fails.
package unnamed;

public interface Decoder {
    default void setOutputStartTimeUs(long positionUs) {
        throw new UnsupportedOperationException();
    }

    default Object dequeueInputBuffer() {
        throw new UnsupportedOperationException();
    }

    default void queueInputBuffer(AmountRecord buffer) {
        throw new UnsupportedOperationException();
    }

    default void flush() {
        throw new UnsupportedOperationException();
    }

    default DecoderOutputBuffer dequeueOutputBuffer() {
        throw new UnsupportedOperationException();
    }

    default void release() {
        throw new UnsupportedOperationException();
    }
}
