/*
 * Copies a voucher history item's code to the clipboard under the label "Voucher code", then
 * confirms with a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Kind 3: COPY on a purchased voucher puts its code on the clipboard. */
public final class HistoryCopyListener implements View.OnClickListener {
    public final VoucherHistoryItem item;
    public final int kind;

    public HistoryCopyListener(VoucherHistoryItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is skipped when getSystemService returns no clipboard, but the toast below is
        // shown either way.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Voucher code", this.item.code));
        }
        Toast.makeText(context, "Voucher code copied", Toast.LENGTH_SHORT).show();
    }
}
