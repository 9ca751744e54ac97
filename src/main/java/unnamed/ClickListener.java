package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/**
 * A shared click listener. Built on a dialog (kinds 0, 1, 3, 4, 6) it closes that dialog. Built
 * on the education upload screen: 0 picks the content file, 1 picks a thumbnail, 2 publishes. As
 * a dialog button with a payment id (kinds 6 and 11) it copies the id to the clipboard.
 */
public final class ClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final String text;

    public ClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
        this.text = null;
    }

    public ClickListener(EducationalSellPdfActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
        this.text = null;
    }

    public ClickListener(int kind, Object owner, String paymentId) {
        this.kind = kind;
        this.target = owner;
        this.text = paymentId;
    }

    @Override
    public final void onClick(View view) {
        if (this.target instanceof Dialog) {
            ((Dialog) this.target).dismiss();
            return;
        }
        EducationalSellPdfActivity activity = (EducationalSellPdfActivity) this.target;
        switch (this.kind) {
            case 0:
                activity.videoPicker.launch(ClickListenerAdapter.openDocument("*/*"));
                return;
            case 1:
                activity.thumbnailPicker.launch(ClickListenerAdapter.openDocument("image/*"));
                return;
            default:
                activity.publishContent();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = view(this.target);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", this.text));
            Toast.makeText(context, "Payment ID copied", Toast.LENGTH_SHORT).show();
        }
    }

    // The copy buttons sit on the LIVE overlay (whose screen is its activity) or on a screen.
    public static Context view(Object owner) {
        return owner instanceof LiveFeedOverlay ? ((LiveFeedOverlay) owner).activity : (Context) owner;
    }
}
