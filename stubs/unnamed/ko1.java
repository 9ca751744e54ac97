// Stand-in for Firebase Storage's task snapshot (one of its names here).
package unnamed;

public class ko1 extends ResponseResult {
    public ko1(DownloadTask task, long bytesTransferred) {
        super(task, bytesTransferred);
    }
}
