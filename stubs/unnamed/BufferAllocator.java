// Stand-in for ExoPlayer's buffer allocator, under a renamed name; nothing is buffered.
package unnamed;

public final class BufferAllocator {
}
