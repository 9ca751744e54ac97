// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Looper;
import android.os.Message;

public class BaseHandler {
    public Looper looper;
    public int iValue;

    public BaseHandler(Looper looper, int iValue) {
        this.looper = looper;
        this.iValue = iValue;
    }

    public void handleDispatch(Message message) {
    }

    public void handleMessage(Message message) {
    }
}
