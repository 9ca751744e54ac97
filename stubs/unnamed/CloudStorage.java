// Stand-in for Firebase Storage (one of its names here).
package unnamed;

import java.io.File;

public class CloudStorage extends DownloadManager2 {
    public CloudStorage(File bucket) {
        super(bucket);
    }

    public au4 rootReference() {
        return e();
    }
}
