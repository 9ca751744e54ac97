// Stand-in for Firebase Messaging: no push service is reached; the token stays unset.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.FirebaseAppHolder;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Context b;
    /** The RPC holder; its connection reaches the proxy service. None is made here. */
    public unnamed.FutureChain c;
    /** The token settings. */
    public final Settings d = new Settings();
    /** Auto-init settings. */
    public final Settings f = new Settings();
    /** Runs token work. */
    public final Executor g = Executors.newSingleThreadExecutor();
    /** True while a token sync is scheduled. */
    public boolean k;
    private String token;

    public FirebaseMessaging(FirebaseAppHolder app) {
        this.b = app.context;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseAppHolder app) {
        if (instance == null) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** The stored token, or null. */
    public synchronized String d() {
        return token;
    }

    /** True when the stored token must be fetched again. */
    public boolean h(String storedToken) {
        return storedToken == null;
    }

    /** Schedules a token sync after the delay. */
    public synchronized void g(long delaySeconds) {
        k = true;
    }

    /** True when notification delegation to the proxy is enabled. */
    public boolean f() {
        return false;
    }

    /** Starts a token sync when one is needed. */
    public void e() {
        if (f.q() && h(d())) {
            synchronized (this) {
                if (!k) g(0L);
            }
        }
    }

    public static final class Settings {
        /** True when the manifest disables the token API. */
        public boolean e() {
            return false;
        }

        /** True when auto-init is enabled. */
        public boolean q() {
            return true;
        }
    }
}
