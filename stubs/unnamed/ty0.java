// Stand-in for ExoPlayer's media source factory, under its renamed name.
package unnamed;

import android.content.Context;

public final class ty0 {
    public final Context context;
    public final sy0 a = new sy0();
    // The data source factory.
    public Object b;

    public ty0(Context context) {
        this.context = context;
    }
}
