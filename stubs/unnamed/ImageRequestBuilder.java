// Stand-in for Glide's request builder, under another renamed name.
package unnamed;

import android.content.Context;

public class ImageRequestBuilder extends ImageRequest {
    public ImageRequestBuilder(Context context, Object model) {
        super(context, model);
    }
}
