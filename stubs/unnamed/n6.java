// Stand-in for AndroidX Activity's ActivityResult.
package unnamed;

import android.content.Intent;

public class n6 {
    // Result code and data.
    public final int a;
    public final Intent b;

    public n6(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
