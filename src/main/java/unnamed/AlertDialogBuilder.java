/*
 * Builds the app's alert dialogs. Each setter stores its value in one DialogParams and returns the
 * builder for chaining; create makes a new AlertDialog2 and has the params fill it, and show does
 * the same and then shows it. A later call for the same part overwrites the earlier value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Collects an alert dialog's title, message, content and buttons, then builds an AlertDialog2. */
public final class AlertDialogBuilder {
    public final Context context;
    /**
     * Holds every value set so far; only create reads it, so calling create twice yields two
     * dialogs with the same content.
     */
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialogBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        this.params.message = message;
        return this;
    }

    public final AlertDialogBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    public final AlertDialogBuilder setCancelable(boolean cancelable) {
        this.params.cancelable = cancelable;
        return this;
    }

    public final AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.params.items = items;
        this.params.itemsListener = listener;
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.positiveText = text;
        this.params.positiveListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.negativeText = text;
        this.params.negativeListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.neutralText = text;
        this.params.neutralListener = listener;
        return this;
    }

    /**
     * These add variants return nothing and cannot be chained; each only forwards to its setter.
     */
    public final void addPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public final void addNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public final void addNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNeutralButton(text, listener);
    }

    // A lone closing button sits in the neutral place.
    public final void addButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setNeutralButton(text, listener);
    }

    /**
     * Each call makes a fresh dialog from the values set so far.
     */
    public final AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(this.context);
        this.params.apply(this.context, dialog);
        return dialog;
    }

    /**
     * Returns the dialog already showing, so the caller can still reach its buttons.
     */
    public final AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
