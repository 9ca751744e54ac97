// Stand-in for Mobile Ads' overlay launch parameters.
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
    /**
     * A bare Object that can build nothing, where a parcelable Android class holds a
     * Parcelable.Creator for unparceling.
     */
    public static final Object CREATOR = new Object();

    public final Object client;
    public final Object adView;
    public final int orientation;
    public final Object config;
    public final Object label;
    public final Object settings;
    public final Object secondId;
    public final Object firstId;
    public final Object identifier;
    public final Object listener;
    public final Object policy;
    public final Object adViewIdentifier;

    public AdOverlayInfoParcel(Object client, Object adView, int orientation, Object config, Object label,
            Object settings, Object secondId, Object firstId, Object identifier, Object listener, Object policy,
            Object adViewIdentifier) {
        this.client = client;
        this.adView = adView;
        this.orientation = orientation;
        this.config = config;
        this.label = label;
        this.settings = settings;
        this.secondId = secondId;
        this.firstId = firstId;
        this.identifier = identifier;
        this.listener = listener;
        this.policy = policy;
        this.adViewIdentifier = adViewIdentifier;
    }
}
