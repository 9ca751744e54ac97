// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public class AdSignalsProvider {
    public Object getSignals(Context context, View view, Activity activity) {
        return null;
    }

    public Object getSignalsForContext(Context context) {
        return null;
    }

    public Object reportInputEvent(InputEvent inputEvent) {
        return null;
    }

    public Object getSignalsWithQuery(Context context, String text, View view) {
        return null;
    }

    public Object getVersionString() {
        return null;
    }

    public Object getFlags() {
        return null;
    }
}
