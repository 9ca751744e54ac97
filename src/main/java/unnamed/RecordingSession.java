package unnamed;

import android.media.MediaCodec;

/**
 * Tracks the recording state and the timestamp of the first buffer seen.
 */
public final class RecordingSession {
    
    /**
     * volatile so that state changes from one thread are seen by others.
     */
    public volatile RecordingState state = RecordingState.STOPPED;
    public volatile long firstTimestampUs;
    public StreamSelection mode = StreamSelection.ALL;

    public RecordingSession() {
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        ScopeBuilder.create(ScopeContext.DEFAULT);
    }

    /**
     * PAUSED still counts as active; STOPPED does not.
     */
    public final boolean isActive() {
        return state == RecordingState.STARTED ||
               state == RecordingState.RECORDING ||
               state == RecordingState.RESUMED ||
               state == RecordingState.PAUSED;
    }

    public final void onBufferInfo(final MediaCodec.BufferInfo bufferInfo) {
        if (state == RecordingState.STOPPED) {
            // Buffers are ignored while stopped
            return;
        }

        final PacketInfo packetInfo = BufferInfoConverter.toPacketInfo(bufferInfo);
        
        // A base of 0 is treated as unset, so if the first buffer is at 0 µs, the next buffer
        // becomes the base. The base is never cleared here.
        if (firstTimestampUs <= 0) {
            // First buffer: remember its timestamp as the base
            firstTimestampUs = packetInfo.timestampUs;
        }
        
        // Clamped at 0 for buffers earlier than the base. For example, base 1000 and timestamp 900
        // give 0.
        final long relativeTimestampUs = Math.max(0, packetInfo.timestampUs - firstTimestampUs);
  
    }
}
