// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.IBinder;

public class er7 implements ds7 {
    public IBinder iBinder;

    public er7(IBinder iBinder) {
        this.iBinder = iBinder;
    }
}
