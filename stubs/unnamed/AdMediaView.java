// Stand-in for Mobile Ads' native media view: it shows nothing.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdMediaView extends FrameLayout {
    public Object mediaContent;

    public AdMediaView(Context context) {
        super(context);
    }

    public void setMediaContent(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
