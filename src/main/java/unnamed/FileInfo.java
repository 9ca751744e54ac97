package unnamed;

/** What the content provider tells of a picked file: its size in bytes, display name and MIME type. */
public final class FileInfo {
    public final long size;
    public final String name;
    public final String mimeType;

    public FileInfo(long size, String name, String mimeType) {
        this.size = size;
        this.name = name;
        this.mimeType = mimeType;
    }
}
