// Stand-in for AndroidX AppCompat's OnBackInvokedCallback of AppCompatDelegateImpl.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final BackPressCallback callback;
    public final int kind;

    public BackInvokedCallbackAdapter(BackPressCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        callback.onBackPressed();
    }
}
