// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class MeasurementHelper {
    public static boolean isAvailable(Context context) {
        return false;
    }
    public static AdSessionHandle createSession(int intValue, int intValue1, WebView webView, String string, String string4, String string5) {
        return null;
    }
    public static void registerView(AdSession adSession, Object object1) {
    }
    public static void startSession(AdSession adSession) {
    }
    public static void post(ViewRegistrationTask viewRegistrationTask) {
    }
}
