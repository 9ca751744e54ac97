package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import tellalin.malipo.activities.ForYouActivity;

/**
 * The share of a For You page was recorded: the share sheet opens with the page's title and
 * link, and the item takes the server's share count. The sheet opens as well when recording
 * failed, since the link itself is known.
 */
public final class ShareCallback implements ResponseCallback {
    public final ForYouActivity activity;
    public final String publicUrl;
    public final String title;
    public final JSONObject item;
    public final int kind;

    public ShareCallback(ForYouActivity activity, String publicUrl, String title, JSONObject item, int kind) {
        this.activity = activity;
        this.publicUrl = publicUrl;
        this.title = title;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null && data.has("shareCount")) {
            try {
                item.put("shareCount", data.optLong("shareCount"));
            } catch (Exception ignored) {
            }
        }
        openShareSheet();
    }

    @Override
    public final void onFailure(String message) {
        openShareSheet();
    }

    public final void openShareSheet() {
        if (activity.isFinishing()) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, (title == null || title.isEmpty() ? "" : title + "\n") + publicUrl);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
