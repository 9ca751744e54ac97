/*
 * Handles the two buttons of the dialog shown after publishing. Kind 0 puts the public link on the
 * clipboard and confirms with a toast; any other kind sends the link through the share chooser.
 * The index passed in which is ignored, so the kind alone decides the action.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/** Buttons of the "published" dialog: kind 0 copies the public link, kind 1 shares it. */
public final class ShareLinkListener implements DialogInterface.OnClickListener {
    public final EducationalSellPdfActivity activity;
    public final String url;
    public final int kind;

    public ShareLinkListener(EducationalSellPdfActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The clip label is a description of the copied text; the url itself is the clip's
                // content.
                clipboard.setPrimaryClip(ClipData.newPlainText("Educational content link", url));
            }
            // The confirmation toast appears even when the clipboard service is missing and
            // nothing was copied.
            Toast.makeText(activity, "Link copied", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(share, "Share educational content"));
    }
}
