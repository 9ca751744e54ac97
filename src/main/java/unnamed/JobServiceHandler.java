/*
 * Handler contract for job starts, job stops by id, and incoming intents.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHandler {
    void onStartJob(JobParameters jobParams);
    boolean onStopJob(int jobId);
    void onStartIntent(Intent intent);
}
