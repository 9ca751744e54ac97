/*
 * Holds the settings an alert dialog builder gathers and puts them on an AlertDialog in one call.
 * Only non-null fields are applied, so an unset title, message or button leaves the dialog as it
 * was. Cancelable starts true.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** What an alert dialog will show, as its builder collects it; callers may set message and cancelable. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;

    /** Puts these settings on the dialog. A tap on a list item reports it and closes the dialog. */
    public void apply(Context context, AlertDialog dialog) {
        if (title != null) dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        // A list of items replaces any custom view, so only one of them becomes the dialog's
        // content.
        if (items != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            // The listener is read once here, so changing itemsListener after apply does not
            // affect this dialog.
            DialogInterface.OnClickListener listener = itemsListener;
            // The row position is passed as the which argument, and the dialog closes after the
            // tap even when no listener is set.
            list.setOnItemClickListener((parent, row, position, id) -> {
                if (listener != null) listener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (view != null) {
            dialog.setView(view);
        }
        // Each button is added only when it has text. A null listener leaves the tap to
        // AlertDialog's default, which closes the dialog.
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        // Cancelable is always set, so the default true holds unless a caller changed it.
        dialog.setCancelable(cancelable);
    }
}
