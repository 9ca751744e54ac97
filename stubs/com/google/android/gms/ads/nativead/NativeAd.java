// Stand-in for Google Mobile Ads' native ad, with its renamed accessors.
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

public abstract class NativeAd {
    // Destroys the ad.
    public abstract void a();

    // The headline.
    public abstract String b();

    // The body text.
    public abstract String c();

    // The icon.
    public abstract Object d();

    public abstract Object e();

    public abstract void recordEvent(Bundle bundle);

    public void destroy() {
        a();
    }

    public String getHeadline() {
        return b();
    }

    public String getBody() {
        return c();
    }
}
