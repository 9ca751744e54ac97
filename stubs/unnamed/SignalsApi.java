// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;
import com.google.common.util.concurrent.ListenableFuture;

public interface SignalsApi {
    ListenableFuture getSignals(Context context, View view, Activity activity);
    ListenableFuture getSignalsForContext(Context context);
    void reportInputEvent(InputEvent inputEvent);
    ListenableFuture getSignalsWithQuery(Context context, String query, View view);
    String getVersionString();
    ListenableFuture getSignalsFuture();
    int getFlags();
}
