// Stand-in for a renamed AndroidX dialog piece that reports its dialog's dismissal.
package unnamed;

import android.content.DialogInterface;

public final class DialogHost {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener onDismissListener;
}
