// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public class Receipt {
    public Context context;
    public Receipt(Context context) {
        this.context = context;
    }
    public Object merchantId;
    public Object reference;
    public Object operator;
    public Object accountId;
}
