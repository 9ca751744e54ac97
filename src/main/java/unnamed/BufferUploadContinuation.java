/*
 * Keeps the local state of a suspended BufferUploader.upload call (buffer, offsets, counters,
 * chunk, header, source and retry count) so that the call can carry on after it resumes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferUploadContinuation extends ContinuationBase {
    public ByteBuffer buffer;
    public int bytesRead;
    public int bytesWritten;
    public UploadChunk chunk;
    public UploadHeader header;
    public long offset;
    public final BufferUploader owner;
    public Object result;
    public int resultFlags;
    public int retryCount;
    public UploadSource source;

    public BufferUploadContinuation(BufferUploader uploader, ContinuationBase completion) {
        super(completion);
        this.owner = uploader;
    }

    /**
     * Stores the resumed value and sets the sign bit of resultFlags. It then re-enters upload with
     * a null source and header, so upload must take its inputs from this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.upload((UploadSource) null, (UploadHeader) null, this);
    }
}
