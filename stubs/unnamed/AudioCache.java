// Stand-in for ExoPlayer's media cache, under a renamed name: a folder that nothing is written to.
package unnamed;

import java.io.File;

public final class AudioCache {
    public final File directory;

    public AudioCache(File directory) {
        this.directory = directory;
    }
}
