// Stand-in for AndroidX Activity's ActivityResult, under another of its names.
package unnamed;

import android.content.Intent;

public class ActivityResult extends n6 {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
        this.resultCode = resultCode;
        this.data = data;
    }
}
