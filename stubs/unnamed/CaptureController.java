// Stand-in for the scanner's capture manager, under a renamed name.
package unnamed;

import com.journeyapps.barcodescanner.CaptureActivity;

public final class CaptureController {
    public final CaptureActivity activity;
    public boolean returnImagePath;

    public CaptureController(CaptureActivity activity) {
        this.activity = activity;
    }

    public void finish() {
        activity.finish();
    }
}
