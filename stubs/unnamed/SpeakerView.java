// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.webkit.WebView;

public class SpeakerView {
    public String deviceId;
    public WebView getWebView() {
        return null;
    }
}
