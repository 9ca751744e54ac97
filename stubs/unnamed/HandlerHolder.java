// Stand-in for renamed bundled pieces sharing one name: the main-thread handler of the coroutine dispatcher, and AppCompat's alert controller with its buttons and their messages.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class HandlerHolder {
    public Handler handler;
    public final boolean async;
    public DialogInterface dialog;
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;

    public HandlerHolder(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }
}
