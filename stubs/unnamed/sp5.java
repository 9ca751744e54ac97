// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.webkit.WebView;

public class sp5 {
    public static sp5 a;
    public Object createWebView(WebView view) {
        return null;
    }
    public sp5 getStatics() {
        return this;
    }
    public String getVariationsHeader() {
        return null;
    }
}
