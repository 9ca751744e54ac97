/*
 * Creates codec sessions: video rendering to a Surface with a secure flag, or audio, each tagged
 * with a log session id.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.view.Surface;

public interface OutputSessionFactory {

  CodecSession createVideoSession(Format videoFormat, Surface surface, boolean isSecure, LogSessionId logSessionId);

  CodecSession createAudioSession(Format format, LogSessionId logSessionId);
}
