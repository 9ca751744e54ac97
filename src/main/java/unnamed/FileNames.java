package unnamed;

import android.content.Context;

/** File names of downloads, and the general feed's shared cached data source. */
public class FileNames {
    public static s9a generalSourceFactory;

    /** The suffix goes before the extension: ("notes.pdf", "-2") gives "notes-2.pdf". */
    public static String appendSuffix(String name, String suffix) {
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || name.length() - dot > 9) {
            return name + suffix;
        }
        return name.substring(0, dot) + suffix + name.substring(dot);
    }

    /** One factory for the process, so every player of the general feed reads the same cache. */
    public static synchronized s9a keyParams(Context context) {
        if (generalSourceFactory == null) {
            generalSourceFactory = new s9a();
        }
        return generalSourceFactory;
    }
}
