// Stand-in for the host's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which Robolectric lacks: Apache PDFBox reads and draws the pages.
package tellalin.malipo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric shadow for PdfRenderer. PDFBox loads the PDF bytes and answers the page count, page
 * sizes and drawing. The real renderer object is kept so that pages can be built on it.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    /**
     * Loaded once in the constructor, shared by every page opened from this renderer, and closed
     * only by close.
     */
    private PDDocument document;

    /**
     * Reads the descriptor's remaining bytes into memory before PDFBox parses them, so later page
     * calls never touch the file.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays open: the caller closes it after the renderer.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Builds a real Page through its (PdfRenderer, int) constructor, so ShadowPage's
        // constructor runs and picks up this renderer's document.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realRenderer, index});
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Pages load nothing themselves; each takes the already loaded document from the
            // renderer's shadow.
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        /** Width and height in points, as the phone's renderer gives them. */
        @Implementation
        protected int getWidth() {
            // Rounds the crop box size: a width of 595.28 points gives 595.
            return Math.round(box().getWidth());
        }

        @Implementation
        protected int getHeight() {
            return Math.round(box().getHeight());
        }

        /** Draws the page over the bitmap's pixels, scaled to fill it (the reader passes no clip and no transform). */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) throws IOException {
            // Copies the bitmap's current pixels into an AWT image first, so the page is drawn
            // over them rather than over blank pixels.
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            target.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D graphics = target.createGraphics();
            // The scale is bitmap width over page width: a 1224 px bitmap for a 612-point page
            // renders at 2. drawImage then stretches the result to the full bitmap, so a different
            // aspect ratio distorts it.
            graphics.drawImage(new PDFRenderer(document).renderImage(index, width / box().getWidth(), ImageType.ARGB), 0, 0, width, height, null);
            graphics.dispose();
            target.getRGB(0, 0, width, height, pixels, 0, width);
            // Writes the composed pixels back into the bitmap. clip, transform and mode take no
            // part in the drawing.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Frees nothing, because the document belongs to the renderer and is closed with it.
         */
        @Implementation
        protected void close() {
        }

        private PDRectangle box() {
            // The crop box is the source of width, height and scale alike.
            return document.getPage(index).getCropBox();
        }
    }
}
