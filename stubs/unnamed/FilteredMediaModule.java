// Stand-in for ExoPlayer's extractor that is chosen by a media filter, under its renamed name.
package unnamed;

public final class FilteredMediaModule implements MediaModule {
    public final MediaFilter filter;
    public final int kind;

    public FilteredMediaModule(MediaFilter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }
}
