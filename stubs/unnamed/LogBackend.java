// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface LogBackend {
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
