/*
 * Merges extras given to c(Bundle, String) into one accumulated Bundle, then notifies the listener
 * set through r2.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleResultHandler extends pa9 implements b37 {
  public final Bundle bundle;

  public BundleResultHandler(Set listeners) {
    super(listeners);
    this.bundle = new Bundle();
  }

  @Override
  public final synchronized void c(Bundle extras, String name) {
    // putAll overwrites keys already present, so the latest value for a key wins. The name
    // argument is unused.
    this.bundle.putAll(extras);
    this.r2(r97.w0);
  }
}
