package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.UniversalAccessActivity;

/**
 * Buttons of the access screen: 0 buy access again, 1 download the digital content, 2 open the
 * protected content, 3 open creator-market content, 4 listen to the radio, 5 watch the live,
 * 6 open the educational center, 7 download the video.
 */
public final class AccessButtonListener implements View.OnClickListener {
    public final UniversalAccessActivity activity;
    public final int action;

    public AccessButtonListener(UniversalAccessActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        UniversalAccessActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // The public checkout page sells the access again.
                String url = activity.publicUrl;
                if (TextUtils.isEmpty(url) && activity.pageInfo != null) {
                    url = activity.pageInfo.optString("publicUrl");
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(activity, "Checkout link is unavailable.", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No app can open the checkout link.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1:
            case 7:
                activity.requestAccess("DOWNLOAD");
                return;
            case 2:
            case 3:
                activity.requestAccess("OPEN");
                return;
            case 4:
                activity.startActivity(new Intent(activity, RadioComingSoonActivity.class)
                        .putExtra("pageId", activity.pageInfo.optString("pageId")));
                return;
            case 5:
                activity.requestAccess("STREAM");
                return;
            default:
                activity.openEducationalCenter();
        }
    }
}
