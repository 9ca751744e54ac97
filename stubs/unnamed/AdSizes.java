// Stand-in for Mobile Ads' adaptive banner size.
package unnamed;

import android.content.Context;

public final class AdSizes {
    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // An anchored adaptive banner: about a sixth of the width, kept between 50 and 90 dp.
    public static AdSizes forWidth(Context context, int widthDp) {
        return new AdSizes(widthDp, Math.max(50, Math.min(90, widthDp / 6)));
    }
}
