/*
 * Static helpers around Android media and job APIs. Two of them create a LoudnessCodecController
 * for an audio session, each with its own fixed executor instance and the given listener. The rest
 * set fields on an EditingEndedEvent or JobInfo builder; those that return the builder can be
 * chained, while the void ones change the caller's builder in place.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;
import android.media.metrics.EditingEndedEvent;

public abstract class MediaBuilderUtils {

  public static LoudnessCodecController createLoudnessController(
      int audioSessionId, LoudnessListener listener) {
    return LoudnessCodecController.create(
        audioSessionId, LoudnessExecutor.INSTANCE, listener);
  }

  public static LoudnessCodecController createLoudnessControllerForAudio(
      int audioSessionId, AudioLoudnessListener listener) {
    return LoudnessCodecController.create(
        audioSessionId, AudioLoudnessExecutor.INSTANCE, listener);
  }

  public static EditingEndedEvent.Builder applyExporterName(EditingEndedEvent.Builder builder) {
    return builder.setExporterName("androidx.media3:media3-transformer:1.10.1");
  }

  public static void applyTraceTag(JobInfo.Builder builder, String name) {
    builder.setTraceTag(name);
  }

  public static void applyMuxerName(EditingEndedEvent.Builder builder, String muxerName) {
    builder.setMuxerName(muxerName);
  }

  public static EditingEndedEvent.Builder applyFinalProgress(EditingEndedEvent.Builder builder) {
    // Records the editing as having reached 100 percent.
    return builder.setFinalProgressPercent(100f);
  }
}
