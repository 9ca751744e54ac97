// Stand-in for Play services' measurement SDK handle: a is its session.
package com.google.android.gms.measurement.api;

import unnamed.MeasurementSession;

public class AppMeasurementSdk {
    public final MeasurementSession a;

    public AppMeasurementSdk(MeasurementSession session) {
        this.a = session;
    }
}
