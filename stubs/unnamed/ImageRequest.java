// Stand-in for Glide's request builder, under a renamed name: a local file or content URI is
// decoded into the view; a remote URL leaves the placeholder.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

public abstract class ImageRequest {
    public final Context context;
    public final Object model;
    public int placeholderId;
    public int errorId;
    public int overrideWidth;
    public int overrideHeight;
    public boolean centerCrop;
    public boolean circleCrop;
    public Object diskCacheStrategy;

    public ImageRequest(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholderId = resId;
        return this;
    }

    public ImageRequest error(int resId) {
        this.errorId = resId;
        return this;
    }

    public ImageRequest circleCrop() {
        this.circleCrop = true;
        return this;
    }

    public ImageRequest centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public ImageRequest diskCacheStrategy(Object strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public ImageRequest override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    // Preload: the stand-in keeps no cache, so there is nothing to do.
    public ImageRequest preload() {
        return this;
    }

    /**
     * Decodes on the calling thread and ignores the stored crop, size and cache settings, unlike
     * Glide, which loads off the main thread and applies them.
     */
    public ImageView into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Uri uri = localUri();
        if (uri == null) {
            return view;
        }
        Bitmap bitmap = decode(uri);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
        return view;
    }

    // A file, file: or content: model gives its URI; anything else (http, gs ...) gives null.
    public Uri localUri() {
        if (model instanceof File) {
            return Uri.fromFile((File) model);
        }
        Uri uri = null;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String text = (String) model;
            uri = text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
        }
        // A null or empty model leaves only the placeholder, whereas Glide shows its fallback or
        // error drawable.
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null && uri.getPath() != null) {
            return Uri.fromFile(new File(uri.getPath()));
        }
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme) ? uri : null;
    }

    public Bitmap decode(Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
