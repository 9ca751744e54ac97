// Stand-in for Firebase Messaging's proxy notification preferences helper, under its renamed name.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesHelper {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
