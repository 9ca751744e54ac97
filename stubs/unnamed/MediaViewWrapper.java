// Stand-in for Mobile Ads' native media content, under a renamed name.
package unnamed;

public final class MediaViewWrapper {
    public final Object content;

    public MediaViewWrapper(Object content) {
        this.content = content;
    }
}
