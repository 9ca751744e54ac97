// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.ArrayList;

public class ArgumentChecks {
    public static void checkArgCount(String text, int intValue, ArrayList arrayList) {
    }
}
