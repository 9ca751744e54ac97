package unnamed;

import android.content.DialogInterface;

public final class DialogItemHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogItemHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 12 is the voucher network list of MainActivity: the same action as the list
        // handler of DialogActionListener.
        new DialogActionListener(this.kind, this.target, this.payload).onClick(dialog, which);
    }
}
