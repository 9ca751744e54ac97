// Stand-in for a Mobile Ads native ad icon, under a renamed name.
package unnamed;

public final class AdImage {
    public final ImageDelegate delegate;

    public AdImage(ImageDelegate delegate) {
        this.delegate = delegate;
    }
}
