package unnamed;

import tellalin.malipo.activities.GrowthLibraryActivity;

/** Opens a page of the growth library by its kind, as {@link PageOpener} does. */
public final class PageOpenAction implements Runnable {
    public final GrowthLibraryActivity activity;
    public final String kind;
    public final String pageId;
    public final String publicUrl;
    public final int mode;

    public PageOpenAction(GrowthLibraryActivity activity, String kind, String pageId, String publicUrl, int mode) {
        this.activity = activity;
        this.kind = kind;
        this.pageId = pageId;
        this.publicUrl = publicUrl;
        this.mode = mode;
    }

    @Override
    public final void run() {
        PageOpener.open(activity, kind, pageId, publicUrl);
    }
}
