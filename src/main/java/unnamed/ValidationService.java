/*
 * An IInterface with three calls that each take a VideoController: entry validation, certificate
 * verification and failure reporting.
 */
package unnamed;

import android.os.IInterface;

public interface ValidationService extends IInterface {
  boolean validateEntry(VideoController videoController, ValidationRecord record);

  boolean verifyCertificate(VideoController videoController, String packageName, String signature);

  void reportFailure(VideoController videoController);
}
