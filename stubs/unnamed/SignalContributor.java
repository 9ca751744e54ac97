// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.HashMap;

public interface SignalContributor {
    void addRequestSignals(HashMap hashMap);
    void addQuerySignals(HashMap hashMap);
    void addViewSignals(HashMap hashMap, Context context, View view);
}
