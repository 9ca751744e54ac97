package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.RadioPlayerActivity;

/**
 * Opens a discovery page by its kind: a radio station in the player, a live broadcast in the live
 * feed, a marketplace product on its page, a video in the video feed. Any other kind opens the
 * page's public link.
 */
public final class PageOpener implements Runnable {
    public final ForYouActivity activity;
    public final String kind;
    public final String pageId;
    public final String publicUrl;
    public final int mode;

    public PageOpener(ForYouActivity activity, String kind, String pageId, String publicUrl, int mode) {
        this.activity = activity;
        this.kind = kind;
        this.pageId = pageId;
        this.publicUrl = publicUrl;
        this.mode = mode;
    }

    @Override
    public final void run() {
        open(activity, kind, pageId, publicUrl);
    }

    public static void open(Activity activity, String kind, String pageId, String publicUrl) {
        Intent intent;
        if ("RADIO".equals(kind)) {
            intent = new Intent(activity, RadioPlayerActivity.class).putExtra("pageId", pageId);
        } else if ("LIVE".equals(kind)) {
            intent = new Intent(activity, LiveVideosActivity.class).putExtra("focusPageId", pageId);
        } else if ("MARKETPLACE".equals(kind)) {
            intent = new Intent(activity, MarketplaceProductActivity.class).putExtra("productId", pageId);
        } else if ("VIDEO".equals(kind)) {
            intent = new Intent(activity, GeneralVideoFeedActivity.class).putExtra("focusPageId", pageId);
        } else if (!TextUtils.isEmpty(publicUrl)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(publicUrl));
        } else {
            return;
        }
        activity.startActivity(intent);
    }
}
