/*
 * Both buttons of a checkout row share this listener. They check the link first, then either open
 * it in a viewer app (kind 0) or send it through the system share sheet (any other kind).
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.CreatorMarketManageActivity;

/** A Creator Market checkout's buttons: kind 0 opens its public page, kind 1 shares the link. */
public final class ShareClickListener implements View.OnClickListener {
    public final CreatorMarketManageActivity activity;
    public final String publicUrl;
    public final int kind;

    public ShareClickListener(CreatorMarketManageActivity activity, String publicUrl, int kind) {
        this.activity = activity;
        this.publicUrl = publicUrl;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // This check covers both kinds, so a checkout whose link has not been assigned yet can be
        // neither opened nor shared.
        if (TextUtils.isEmpty(publicUrl)) {
            Toast.makeText(activity, "Checkout link is not available yet.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 0) {
            try {
                // startActivity throws when no installed app handles the URL's scheme, so the
                // catch turns that case into a toast instead of a crash.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publicUrl)));
            } catch (Exception e) {
                Toast.makeText(activity, "No app can open this link.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, publicUrl);
        // The share goes through a chooser, so the system shows its own sheet rather than sending
        // the link straight to one default app.
        activity.startActivity(Intent.createChooser(share, "Share Creator Market checkout"));
    }
}
