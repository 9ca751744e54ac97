// Stand-in for Glide's request builder, under its renamed name; the one class that loads run as.
package unnamed;

import android.content.Context;

public final class q54 extends ImageRequestBuilder {
    public q54(Context context, Object model) {
        super(context, model);
    }
}
