// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import android.os.Bundle;

public class PrewarmReporter {
    public void report(long longValue, Bundle bundle, String string, String string3) {
    }
}
