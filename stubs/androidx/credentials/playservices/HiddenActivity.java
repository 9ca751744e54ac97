// Stand-in for AndroidX Credentials (Play services) HiddenActivity.
package androidx.credentials.playservices;

import android.app.Activity;

public class HiddenActivity extends Activity {
    // Read by the result callbacks; its value is not used.
    public static final int c_2 = 0;
}
