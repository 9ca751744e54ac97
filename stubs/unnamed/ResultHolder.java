// Stands in for a bundled library's holder of a pending activity result, under a renamed name.
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public class ResultHolder {
    public int state;
    public Activity activity;
    public Object baseValue;
    public final AtomicReference<Object> pending = new AtomicReference<>();

    public Object buildResult(ActivityLauncher launcher, Object baseValue, int flags) {
        return baseValue;
    }
}
