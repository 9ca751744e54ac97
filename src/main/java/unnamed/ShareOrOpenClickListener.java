/*
 * Click handler on a checkout screen that, depending on kind, either shares two strings as plain
 * text or opens the subscribers screen for them. Both paths start activities from the host's
 * target, which must be a UniversalCheckoutsActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.UniversalCheckoutsActivity;
import tellalin.malipo.activities.UniversalSubscribersActivity;

public final class ShareOrOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final CallbackDispatcher host;
    public final String primary;
    public final String secondary;

    public ShareOrOpenClickListener(CallbackDispatcher host, String primary, String secondary, int kind) {
        this.kind = kind;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        String secondary = this.secondary;
        String primary = this.primary;
        CallbackDispatcher callbackDispatcher = this.host;
        switch (kind) {
            case 0:
                // Kind 0 sends the two strings, joined by a newline, through a chooser titled
                // Share checkout.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", primary + "\n" + secondary);
                ((UniversalCheckoutsActivity) callbackDispatcher.target).startActivity(Intent.createChooser(intent, "Share checkout"));
                return;
            default:
                UniversalCheckoutsActivity universalCheckoutsActivity = (UniversalCheckoutsActivity) callbackDispatcher.target;
                // Any other kind passes primary as pageId and secondary as title to the
                // subscribers screen.
                universalCheckoutsActivity.startActivity(new Intent(universalCheckoutsActivity, (Class<?>) UniversalSubscribersActivity.class).putExtra("pageId", primary).putExtra("title", secondary));
                return;
        }
    }
}
