// Stand-in for Material BottomSheetDialog, as its outside-touch handler sees it.
package unnamed;

import android.content.Context;

public class CancelableDialog extends BaseDialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    // Whether closeOnTouchOutside was read from the theme or set.
    public boolean closeOnTouchOutsideResolved;

    public CancelableDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        closeOnTouchOutsideResolved = true;
    }
}
