// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.content.Context;

public class SignalTask {
    public int value;
    public Context context;
    public SignalSource signalSource;
    public SignalTask(SignalSource signalSource, Context context, int value) {
        this.signalSource = signalSource;
        this.context = context;
        this.value = value;
    }
}
