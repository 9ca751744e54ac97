// Stand-in for AndroidX AppCompat AlertDialog.Builder.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ma {
    /** What the dialog will show. */
    public static final class Params {
        public CharSequence title;
        // The message.
        public CharSequence f;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;
    }

    public final Context context;
    public final Params a = new Params();

    public ma(Context context) {
        this.context = context;
    }

    public ma setTitle(CharSequence title) {
        a.title = title;
        return this;
    }

    public ma setView(View view) {
        a.view = view;
        return this;
    }

    /** Negative button. */
    public ma b(CharSequence text, DialogInterface.OnClickListener listener) {
        a.negativeText = text;
        a.negativeListener = listener;
        return this;
    }

    /** Neutral button. */
    public ma c(CharSequence text, DialogInterface.OnClickListener listener) {
        a.neutralText = text;
        a.neutralListener = listener;
        return this;
    }

    /** Positive button. */
    public ma d(CharSequence text, DialogInterface.OnClickListener listener) {
        a.positiveText = text;
        a.positiveListener = listener;
        return this;
    }

    /**
     * Applies only the title, message, view and three buttons; AppCompat's create also applies
     * cancelability, the cancel, dismiss and key listeners, and any list items.
     */
    public na create() {
        na dialog = new na(context);
        if (a.title != null) {
            dialog.setTitle(a.title);
        }
        if (a.f != null) {
            dialog.setMessage(a.f);
        }
        if (a.view != null) {
            dialog.setView(a.view);
        }
        if (a.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.positiveText, a.positiveListener);
        }
        if (a.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
        }
        if (a.neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a.neutralText, a.neutralListener);
        }
        return dialog;
    }

    /** Creates and shows the dialog. */
    public na e() {
        na dialog = create();
        dialog.show();
        return dialog;
    }
}
