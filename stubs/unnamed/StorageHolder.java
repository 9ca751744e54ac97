// Stand-in for Firebase Storage (one of its names here).
package unnamed;

import java.io.File;

public class StorageHolder extends CloudStorage {
    public StorageHolder(File bucket) {
        super(bucket);
    }
}
