// Stand-in for Firebase Storage (one of its names here).
package unnamed;

import java.io.File;

public class DownloadManager2 extends gr1 {
    public DownloadManager2(File bucket) {
        super(bucket);
    }

    public static StorageHolder getInstance() {
        return c();
    }

    public au4 getRootReference() {
        return e();
    }

    public au4 getReference() {
        return e();
    }

    public au4 getStorage() {
        return e();
    }

    public au4 root() {
        return e();
    }
}
