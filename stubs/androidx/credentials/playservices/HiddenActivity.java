// Stand-in for AndroidX Credentials (Play services) HiddenActivity.
package androidx.credentials.playservices;

public class HiddenActivity extends android.app.Activity {
}
