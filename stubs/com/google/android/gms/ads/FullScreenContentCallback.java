// Stand-in for Mobile Ads' callback of a full-screen ad.
package com.google.android.gms.ads;

import unnamed.us2;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(us2 error) {
    }
}
