// Stand-in for a renamed ExoPlayer event that tells a listener of a new input format.
package unnamed;

public class FormatEvent implements Runnable {
    public final FormatListener listener;
    public final Format format;

    public FormatEvent(FormatListener listener, Format format) {
        this.listener = listener;
        this.format = format;
    }

    @Override
    public void run() {
        listener.onFormatChanged(format);
    }
}
