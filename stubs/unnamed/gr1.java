// Stand-in for Firebase Storage: a bucket kept as a folder in the app's files directory.
package unnamed;

import java.io.File;

public class gr1 {
    private static StorageHolder instance;

    public final File bucket;

    protected gr1(File bucket) {
        this.bucket = bucket;
    }

    public static synchronized StorageHolder c() {
        if (instance == null) {
            instance = new StorageHolder(new File(qp1.d().a.getFilesDir(), "storage"));
        }
        return instance;
    }

    /** The root reference. */
    public au4 e() {
        return new au4(this, "");
    }
}
