// Stands in for Material's BottomSheetDialog, under another of its names, as the education comment sheet sees it.
package unnamed;

import android.content.Context;

public class CommentsSheetDialog extends CancelableDialog {
    public CommentsSheetDialog(Context context) {
        super(context);
    }
}
