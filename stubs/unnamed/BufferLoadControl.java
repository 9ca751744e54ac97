// Stand-in for ExoPlayer's load control, under a renamed name: it keeps the buffer settings.
package unnamed;

import java.util.Map;

public final class BufferLoadControl {
    public final BufferAllocator allocator;
    public final int minBufferAudioMs;
    public final int minBufferVideoMs;
    public final int maxBufferAudioMs;
    public final int maxBufferVideoMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackLiveMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int bufferForPlaybackAfterRebufferLiveMs;
    public final boolean prioritizeTimeOverSize;
    public final Map targetBufferBytes;

    public BufferLoadControl(BufferAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs,
            int maxBufferVideoMs, int bufferForPlaybackMs, int bufferForPlaybackLiveMs, int bufferForPlaybackAfterRebufferMs,
            int bufferForPlaybackAfterRebufferLiveMs, boolean prioritizeTimeOverSize, Map targetBufferBytes) {
        // The values are stored unchecked; ExoPlayer's constructor throws when, for example, a
        // maximum is less than its minimum.
        this.allocator = allocator;
        this.minBufferAudioMs = minBufferAudioMs;
        this.minBufferVideoMs = minBufferVideoMs;
        this.maxBufferAudioMs = maxBufferAudioMs;
        this.maxBufferVideoMs = maxBufferVideoMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackLiveMs = bufferForPlaybackLiveMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.bufferForPlaybackAfterRebufferLiveMs = bufferForPlaybackAfterRebufferLiveMs;
        this.prioritizeTimeOverSize = prioritizeTimeOverSize;
        this.targetBufferBytes = targetBufferBytes;
    }

    public static void assertAtLeast(String name, int value, int min, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
