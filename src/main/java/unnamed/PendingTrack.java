package unnamed;

import android.net.Uri;

/** An audio file picked for a radio station and not uploaded yet. */
public final class PendingTrack {
    public final Uri uri;
    public final String fileName;
    // Shown in the pending list: the file name without its extension.
    public final String title;
    public final String mimeType;
    public final long sizeBytes;
    public final long durationMs;

    public PendingTrack(Uri uri, String fileName, String mimeType, long sizeBytes, long durationMs) {
        this.uri = uri;
        this.fileName = fileName;
        int dot = fileName.lastIndexOf('.');
        this.title = dot > 0 ? fileName.substring(0, dot) : fileName;
        this.mimeType = mimeType;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
    }
}
