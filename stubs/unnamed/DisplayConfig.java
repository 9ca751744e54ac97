// Stand-in for In-App Messaging's layout config: window size, format and gravity, image bounds and dismissibility.
package unnamed;

public class DisplayConfig {
    public Integer width;
    public Integer height;
    public Integer format;
    public Integer gravity;
    public boolean dismissible;
    public Float maxImageHeightWeight;
    public Float maxImageWidthWeight;
    public Integer maxImageHeightPixels;
    public Integer maxImageWidthPixels;

    /** The largest image height: a share of the window height, in pixels. */
    public int maxImageHeight() {
        return (int) (maxImageHeightWeight * maxImageHeightPixels);
    }

    /** The largest image width: a share of the window width, in pixels. */
    public int maxImageWidth() {
        return (int) (maxImageWidthWeight * maxImageWidthPixels);
    }
}
