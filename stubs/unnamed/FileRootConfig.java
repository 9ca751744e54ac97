// Stand-in for AndroidX Core FileProvider's SimplePathStrategy.
package unnamed;

import java.io.File;
import java.util.HashMap;

/** The named roots under which a FileProvider authority shares files. */
public class FileRootConfig {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public FileRootConfig(String authority) {
        this.authority = authority;
    }
}
