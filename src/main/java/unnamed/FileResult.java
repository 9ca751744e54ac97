package unnamed;

import java.io.File;

/** A file an operation produced, such as an automatic thumbnail. */
public final class FileResult {
    public final File file;

    public FileResult(File file) {
        this.file = file;
    }
}
