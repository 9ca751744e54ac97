// Stand-in for Firebase Storage's task snapshot: the task and the bytes it copied so far.
package unnamed;

public class ResponseResult {
    public final DownloadTask upload;
    public final long bytesTransferred;
    public final long totalByteCount;

    public ResponseResult(DownloadTask task, long bytesTransferred) {
        this.upload = task;
        this.bytesTransferred = bytesTransferred;
        this.totalByteCount = task.totalByteCount;
    }
}
