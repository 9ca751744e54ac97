// Stand-in for AndroidX SavedState's SavedStateRegistry.SavedStateProvider.
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider2 {
    Bundle saveState();
}
