// Stand-in for a piece of Play services: the listener of an app's package checksums.
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import java.util.List;

public class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
