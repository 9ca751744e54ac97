/*
 * Binder interface delivering a payload result, an error code, or completion.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback7 extends IInterface{

    public void onResult(CallbackPayload payload);

    public void onError(int code);

    public void onFinished();
}
