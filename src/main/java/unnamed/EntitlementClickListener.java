/*
 * Click handler for an entitlement row that picks one of three destinations from two flags
 * captured at construction, passing along only the strings that destination needs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class EntitlementClickListener implements View.OnClickListener {
    public final MyUniversalAccessActivity activity;
    public final boolean isRadio;
    public final String pageId;
    public final boolean isWatch;
    public final String entitlementId;
    public final String entitlementTitle;
    public final String title;
    public final String thumbnailUrl;

    public EntitlementClickListener(MyUniversalAccessActivity activity, boolean isRadio, String pageId, boolean isWatch, String entitlementId, String entitlementTitle, String title, String thumbnailUrl) {
        this.activity = activity;
        this.isRadio = isRadio;
        this.pageId = pageId;
        this.isWatch = isWatch;
        this.entitlementId = entitlementId;
        this.entitlementTitle = entitlementTitle;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The radio flag wins over the watch flag: with both true, only the radio screen opens,
        // and it receives only pageId.
        if (this.isRadio) {
            this.activity.startActivity(new Intent(this.activity, (Class<?>) RadioComingSoonActivity.class).putExtra("pageId", this.pageId));
            return;
        }
        if (this.isWatch) {
            // Watch items are opened by the activity itself, with the entitlement id, its title
            // and the mode string WATCH.
            this.activity.openEntitlement(this.entitlementId, this.entitlementTitle, "WATCH");
            return;
        }
        // With neither flag set, the video player opens with the entitlement id, the display title
        // and the thumbnail URL.
        this.activity.startActivity(new Intent(this.activity, (Class<?>) UniversalVideoPlayerActivity.class).putExtra("entitlementId", this.entitlementId).putExtra("title", this.title).putExtra("thumbnailUrl", this.thumbnailUrl));
    }
}
