// Stand-in for a renamed ExoPlayer listener of input format changes.
package unnamed;

public interface FormatListener {
    void onFormatChanged(Format format);
}
