// Stand-in for Firebase Messaging's preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyPrefs {
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
