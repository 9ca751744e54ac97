// Stand-in for the AdMob mediation adapter; only its class name is used, as a key of ad extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
