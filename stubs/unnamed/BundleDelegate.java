// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Bundle;

public class BundleDelegate {
    public Object onSaveInstanceState(Bundle bundle) {
        return null;
    }

    public Object onCreate(Bundle bundle) {
        return null;
    }

    public Object onRestoreInstanceState(Bundle bundle) {
        return null;
    }
}
