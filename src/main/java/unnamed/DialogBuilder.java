/*
 * Gathers a dialog's settings into one DialogParams through chained setters, each returning the
 * builder. The settings are applied only when create() or show() makes the AppAlertDialog. A later
 * call to the same setter replaces the earlier value, and when both items and a view are set, the
 * list wins at apply time.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Collects an alert dialog's title, message, content and buttons, then builds an AppAlertDialog. */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final DialogBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public final DialogBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    /**
     * Items take the place of any view set with setView, and the listener receives the tapped
     * row's position as its which argument.
     */
    public final DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.params.items = items;
        this.params.itemsListener = listener;
        return this;
    }

    public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.positiveText = text;
        this.params.positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.negativeText = text;
        this.params.negativeListener = listener;
        return this;
    }

    public final DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.neutralText = text;
        this.params.neutralListener = listener;
        return this;
    }

    /**
     * Each create() makes a new dialog from the same params, so one builder can build several
     * dialogs.
     */
    public final AppAlertDialog create() {
        AppAlertDialog dialog = new AppAlertDialog(this.context);
        this.params.apply(this.context, dialog);
        return dialog;
    }

    /**
     * show() is create() followed by showing, and the shown dialog is returned so the caller can
     * dismiss it later.
     */
    public final AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
