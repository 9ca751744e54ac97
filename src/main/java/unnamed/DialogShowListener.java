/*
 * Wires click handling onto an alert dialog once it is on screen, for one of two payment screens.
 * The first constructor sets mode 0 for PublicPlatformActivity and the second sets mode 1 for
 * TPayAgentActivity. onShow switches on that mode and casts the shared fields back to what that
 * constructor stored. Several fields hold different types per mode, so a field only means
 * something together with the mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.Serializable;

import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.TPayAgentActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final int mode;
    public final Dialog dialog;
    public final EditText firstInput;
    /**
     * Holds a String in mode 0 and a long[] in mode 1; titleView, messageView and inputs also
     * change type, so any new use of these fields must cast according to the mode.
     */
    public final Serializable values;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView titleView;
    public final TextView messageView;
    public final Object inputs;

    public DialogShowListener(AlertDialog alertDialog, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, String str, PublicPlatformActivity publicPlatformActivity) {
        this.mode = 0;
        this.activity = publicPlatformActivity;
        this.dialog = alertDialog;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.thirdInput = editText3;
        this.values = str;
        this.titleView = editText4;
        this.messageView = editText5;
        this.inputs = editText6;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultMode;
        int defaultInt;
        // This runs in onShow because AlertDialog.getButton returns the buttons only once the
        // dialog has been created. Replacing the positive button's listener (-1 is
        // BUTTON_POSITIVE) also means a tap no longer closes the dialog by itself, so closing it
        // is left to the listener.
        switch (mode) {
            case 0:
                PublicPlatformActivity publicPlatformActivity = (PublicPlatformActivity) this.activity;
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                EditText editText = this.firstInput;
                EditText editText2 = this.secondInput;
                EditText editText3 = this.thirdInput;
                String str = (String) this.values;
                EditText editText4 = (EditText) this.titleView;
                EditText editText5 = (EditText) this.messageView;
                EditText editText6 = (EditText) this.inputs;
                defaultMode = PublicPlatformActivity.DEFAULT_MODE;
                alertDialog.getButton(-1).setOnClickListener(new PaymentClickListener(alertDialog, editText, editText2, editText3, editText4, editText5, editText6, str, publicPlatformActivity));
                return;
            // Every mode other than 0 takes this branch, and only the second constructor's mode 1
            // reaches it.
            default:
                TPayAgentActivity tPayAgentActivity = (TPayAgentActivity) this.activity;
                AlertDialog2 alertDialog2 = (AlertDialog2) this.dialog;
                EditText editText7 = this.firstInput;
                EditText editText8 = this.secondInput;
                Button button = (Button) this.titleView;
                TextView textView = this.messageView;
                String[] strArr = (String[]) this.inputs;
                long[] jArr = (long[]) this.values;
                EditText editText9 = this.thirdInput;
                defaultInt = TPayAgentActivity.DEFAULT_INT;
                Button button2 = alertDialog2.getButton(-1);
                // The positive button starts out disabled and is passed as an argument to both new
                // listeners, the ActionClickListener on the separate button and the
                // PaymentClickListener.
                button2.setEnabled(false);
                button.setOnClickListener(new ActionClickListener(tPayAgentActivity, editText7, editText8, button, textView, strArr, jArr, button2, 2));
                button2.setOnClickListener(new PaymentClickListener(tPayAgentActivity, editText7, editText8, strArr, jArr, button2, editText9, button, alertDialog2));
                return;
        }
    }

    public DialogShowListener(TPayAgentActivity tPayAgentActivity, AlertDialog2 alertDialog2, Button button, EditText editText, EditText editText2, TextView textView, String[] strArr, long[] jArr, EditText editText3) {
        this.mode = 1;
        this.activity = tPayAgentActivity;
        this.dialog = alertDialog2;
        this.titleView = button;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.messageView = textView;
        this.inputs = strArr;
        this.values = jArr;
        this.thirdInput = editText3;
    }
}
