/*
 * Static helpers that reach WebView features through sp5.a. a wraps the object sp5.a creates for
 * the view in a BarcodeHolder. b returns the variations header only when rp5.e reports support,
 * and otherwise throws rp5.a().
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public abstract class WebViewCompat {

    public static final int a;

    static {
        a = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static BarcodeHolder a(WebView view) {
        return new BarcodeHolder(sp5.a.createWebView(view), 27);
    }

    public static String b() {
        String header;
        if(rp5.e.b()) {
            header = sp5.a.getStatics().getVariationsHeader();
        } else {
            throw rp5.a();
        }

        return header;
    }
}
