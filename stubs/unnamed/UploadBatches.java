// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.List;

public class UploadBatches {
    public List batches;
    public static Object CREATOR;
}
