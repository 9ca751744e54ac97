package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the marketplace's product images, and warms the image cache for the products that come
 * next in a list. Also holds the set equality helpers.
 */
public final class ImageLoader {
    // How many upcoming products have their first image preloaded.
    public static final int PRELOAD_AHEAD = 8;

    // An empty URL leaves the view's placeholder.
    public static void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ((ImageRequestBuilder) com.bumptech.glide.Glide.with(view).load(url).centerCrop()).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    // Preloads, at the card size, the first image of the products after startIndex.
    public static void preload(Activity activity, JSONArray products, int startIndex, int width, int height) {
        int end = Math.min(products.length(), startIndex + PRELOAD_AHEAD);
        for (int index = Math.max(0, startIndex); index < end; index++) {
            JSONObject product = products.optJSONObject(index);
            JSONArray urls = product == null ? null : product.optJSONArray("imageUrls");
            String url = urls != null && urls.length() > 0 ? urls.optString(0) : "";
            if (!TextUtils.isEmpty(url)) {
                // Sized as the card, then preloaded.
                com.bumptech.glide.Glide.with(activity).load(url).override(width, height).preload();
            }
        }
    }

    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set otherSet = (Set) other;
        try {
            return set.size() == otherSet.size() && set.containsAll(otherSet);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static int setHashCode(Set set) {
        int hash = 0;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
