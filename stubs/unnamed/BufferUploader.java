// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class BufferUploader {
    public Object upload(UploadSource uploadSource, UploadHeader uploadHeader, BufferUploadContinuation bufferUploadContinuation) {
        return null;
    }
}
