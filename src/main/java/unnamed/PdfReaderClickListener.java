/*
 * Each click changes the reader's page index or zoom and then asks for a new render. A change
 * happens only when it stays in range, so a click at a limit does nothing and starts no render.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.SecureEducationPdfReaderActivity;

/**
 * The PDF reader's buttons: 0 back, 1 previous page, 2 next page, 3 zoom out, 4 zoom in. The zoom
 * goes in steps of 0.25 between 0.5 and 3.
 */
public final class PdfReaderClickListener implements View.OnClickListener {
    public final SecureEducationPdfReaderActivity activity;
    public final int action;

    public PdfReaderClickListener(SecureEducationPdfReaderActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SecureEducationPdfReaderActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                if (activity.pageIndex > 0) {
                    activity.pageIndex--;
                    activity.renderPage();
                }
                return;
            case 2:
                // With no open renderer the next click is ignored, since the page count is
                // unknown.
                if (activity.renderer != null && activity.pageIndex < activity.renderer.getPageCount() - 1) {
                    activity.pageIndex++;
                    activity.renderPage();
                }
                return;
            case 3:
                if (activity.scale > 0.5f) {
                    // Steps clamp at the bounds; for example 0.75 goes to 0.5, and a further click
                    // at 0.5 is ignored.
                    activity.scale = Math.max(0.5f, activity.scale - 0.25f);
                    activity.renderPage();
                }
                return;
            // Every action other than 0 to 3 zooms in.
            default:
                if (activity.scale < 3f) {
                    activity.scale = Math.min(3f, activity.scale + 0.25f);
                    activity.renderPage();
                }
                return;
        }
    }
}
