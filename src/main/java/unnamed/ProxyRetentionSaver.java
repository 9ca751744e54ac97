/*
 * A success callback that, once its task succeeds, stores the captured enabled flag under
 * proxy_retention in the ProxyPrefs preferences. The result object is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener {

    public final Context context;

    public final boolean enabled;

    public ProxyRetentionSaver(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }
    @Override
    public final void onSuccess(Object ignored) {
        SharedPreferences.Editor editor = ProxyPrefs.preferences(context).edit();
        editor.putBoolean("proxy_retention", enabled);
        // apply saves the value in the background without blocking the caller.
        editor.apply();
    }
}
