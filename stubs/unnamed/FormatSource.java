// Stand-in for a renamed ExoPlayer renderer that keeps its current input format.
package unnamed;

public class FormatSource {
    public Format format;
}
