// Stand-in for the scanner's camera frame, under a renamed name.
package unnamed;

public final class SourceFrame {
    public final RawImage image;
    public final int format;
    public final int rotation;

    public SourceFrame(RawImage image, int format, int rotation) {
        this.image = image;
        this.format = format;
        this.rotation = rotation;
    }
}
