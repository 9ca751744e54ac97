/*
 * Forwards straight to GeneralVideoFeedActivity in a fresh task, clearing activities already in
 * the task, then finishes itself.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

public class GeneralVideoLauncherActivity extends BaseActivity {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); Intent video = new Intent(this, GeneralVideoFeedActivity.class);
        video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(video); finish();
    }
}
