// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public interface OverlayPresenter {
    void present(boolean overlayFlag, Context context, OverlayListener listener);
    TransactionRecord getTransactionRecord();
}
