// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface BundleLifecycle {
    Context getContext();

    WorkerScheduler getScheduler();

    MeasurementLogger getLogger();

    MeasurementClock getClock();

    MeasurementDefaults getDefaults();

    ResourceFetcher build(AudioRouteHandler mc);

    void onSaveInstanceState(Bundle bundle);

    void onCreate(Bundle bundle);

    void onRestoreInstanceState(Bundle bundle);
}
