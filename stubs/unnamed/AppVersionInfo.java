// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public class AppVersionInfo {
    public Context context;
    public String text;

    public AppVersionInfo(Context context, String text) {
        this.context = context;
        this.text = text;
    }
}
