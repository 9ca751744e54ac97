// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.webkit.WebView;

public class JsBridge {
    public static JsBridge INSTANCE;
    public void callMethod(WebView webView, String string, Object[] objects2) {
    }
}
