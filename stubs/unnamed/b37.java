// Stand-in for a piece of a bundled library.
package unnamed;

import android.os.Bundle;

public interface b37 {
    void c(Bundle extras, String name);
}
