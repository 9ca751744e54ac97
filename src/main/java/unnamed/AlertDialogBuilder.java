package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Collects an alert dialog's title, message, content and buttons, then builds an AlertDialog2. */
public final class AlertDialogBuilder {
    /** What the dialog will show; callers may set the message and cancelable directly. */
    public static final class Params {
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
    }

    public final Context context;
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

    public final AlertDialog2 create() {
        DialogParams p = this.params;
        AlertDialog2 dialog = new AlertDialog2(this.context);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        if (p.items != null) {
            // A tap on an item reports it and closes the dialog.
            ListView list = new ListView(this.context);
            list.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, p.items));
            DialogInterface.OnClickListener itemsListener = p.itemsListener;
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (itemsListener != null) itemsListener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        if (p.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        if (p.neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        dialog.setCancelable(p.cancelable);
        return dialog;
    }

    public final AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
