/*
 * Runs off the UI thread. It opens the requested page from the reader's PdfRenderer, draws it into
 * a new bitmap sized from the display width and the zoom, and stamps the watermark. The finished
 * bitmap is then handed to the UI thread, which swaps it in and updates the label and buttons. On
 * any failure the progress bar is hidden and the buttons are set again, so the user can move on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.SecureEducationPdfReaderActivity;

/**
 * Renders one page of the protected PDF on the reader's background thread, at the screen width
 * times the zoom, stamps the watermark on it and shows it on the UI thread.
 */
public final class PdfPageRenderTask implements Runnable {
    public final SecureEducationPdfReaderActivity activity;
    public final int pageIndex;
    public final float scale;

    public PdfPageRenderTask(SecureEducationPdfReaderActivity activity, int pageIndex, float scale) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.scale = scale;
    }

    @Override
    public final void run() {
        SecureEducationPdfReaderActivity activity = this.activity;
        Bitmap bitmap;
        int pageCount;
        try {
            PdfRenderer renderer = activity.renderer;
            pageCount = renderer.getPageCount();
            // try-with-resources closes the page before the bitmap is handed on; PdfRenderer
            // allows only one open page at a time.
            try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
                // The width is the display width times the zoom, rounded and at least 1; for
                // example 1080 px at 1.25 gives 1350.
                int width = Math.max(1, Math.round(activity.getResources().getDisplayMetrics().widthPixels * scale));
                // The height keeps the page's aspect ratio; for example a 612×792 page at width
                // 1350 gives round(1350×792/612) = 1747.
                int height = Math.max(1, Math.round((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Pages are drawn on white, as on paper; PDF pages may be transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
            SecureEducationPdfReaderActivity.drawWatermark(bitmap);
        } catch (Exception e) {
            activity.runOnUiThread(() -> {
                activity.progressBar.setVisibility(View.GONE);
                activity.prevButton.setEnabled(pageIndex > 0);
                activity.admin.setEnabled(true);
                Toast.makeText(activity, "Could not show this page.", Toast.LENGTH_LONG).show();
            });
            return;
        }
        int count = pageCount;
        activity.runOnUiThread(() -> {
            // If the screen is already gone, the new bitmap is freed and no view is touched.
            if (activity.isDestroyed()) {
                bitmap.recycle();
                return;
            }
            Bitmap old = activity.pageBitmap;
            activity.pageBitmap = bitmap;
            activity.pageImage.setImageBitmap(bitmap);
            // The old bitmap is recycled only after the view shows the new one, so the view never
            // holds a recycled bitmap.
            if (old != null && old != bitmap) {
                old.recycle();
            }
            activity.pageLabel.setText("Page " + (pageIndex + 1) + " of " + count);
            activity.progressBar.setVisibility(View.GONE);
            activity.prevButton.setEnabled(pageIndex > 0);
            activity.admin.setEnabled(pageIndex < count - 1);
        });
    }
}
