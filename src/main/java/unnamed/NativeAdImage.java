/*
 * Copies an ad image's drawable, URI, scale, width and height from an ImageBinder once, at
 * construction. Each remote read sits in its own try block. A RemoteException is logged and leaves
 * that one value at its default (null drawable or URI, scale 1.0, width or height -1), while the
 * other reads still go ahead.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImage {
    public final ImageBinder binder;
    public final Drawable image;
    public final Uri uri;
    public final double scale;
    public final int width, height;

    public NativeAdImage(ImageBinder imageBinder) {
        binder = imageBinder;
        Drawable drawable = null;
        try {
            WrappedObject localeDisplayData = imageBinder.getImageWrapper();
            // The wrapper is unwrapped only when it is non-null, and the result is cast to
            // Drawable.
            if (localeDisplayData != null) drawable = (Drawable) ContextHolder3.unwrap(localeDisplayData);
        }
        catch (RemoteException exception) {
            AdLogger.logException("", exception);
        }
        image = drawable;
        Uri uri = null;
        try {
            uri = binder.getUri();
        }
        catch (RemoteException exception) {
            AdLogger.logException("", exception);
        }
        this.uri = uri;
        double scale = 1.0;
        try {
            scale = binder.getScale();
        }
        catch (RemoteException exception) {
            AdLogger.logException("", exception);
        }
        this.scale = scale;
        int width = -1;
        try {
            width = binder.getWidth();
        }
        catch (RemoteException exception) {
            AdLogger.logException("", exception);
        }
        this.width = width;
        int height = -1;
        try {
            height = binder.getHeight();
        }
        catch (RemoteException exception) {
            AdLogger.logException("", exception);
        }
        this.height = height;
    }
}
