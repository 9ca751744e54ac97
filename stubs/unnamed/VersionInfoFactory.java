// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.content.pm.PackageInfo;
import java.util.function.Supplier;

public class VersionInfoFactory implements Provider3 {
    public Object contextFactory;
    public Supplier<PackageInfo> appInfoSource;
}
