// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Looper;
import android.os.Message;

public class BaseHandler {
    public Looper looper;
    public int intValue;

    public BaseHandler(Looper looper, int intValue) {
        this.looper = looper;
        this.intValue = intValue;
    }

    public void handleDispatch(Message message) {
    }

    public void handleMessage(Message message) {
    }
}
