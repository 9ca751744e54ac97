/*
 * Backs the checkout result screen's link buttons and reads the activity's publicUrl at click
 * time. A missing or empty link stops every button with the same toast before the kind is checked.
 * Otherwise the link is opened in a viewer app, offered through a share chooser, or copied to the
 * clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.UniversalCheckoutResultActivity;

/** Checkout result buttons: 0 opens the public page, 1 shares the link, 2 copies it. */
public final class ResultClickListener implements View.OnClickListener {
    public final UniversalCheckoutResultActivity activity;
    public final int kind;

    public ResultClickListener(UniversalCheckoutResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UniversalCheckoutResultActivity activity = this.activity;
        String url = activity.publicUrl;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "Checkout link is not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (kind) {
            case 0:
                // The catch covers the case where no installed app can open the link, and shows a
                // toast instead of crashing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(activity, "No app can open this link.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, url);
                // The chooser makes the user pick a share target each time instead of using a
                // remembered default.
                activity.startActivity(Intent.createChooser(send, "Share checkout link"));
                return;
            }
            // Every kind other than 0 and 1 copies the link.
            default: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Checkout link" is only the clip's label, and the URL itself is what gets
                // pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("Checkout link", url));
                Toast.makeText(activity, "Link copied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
