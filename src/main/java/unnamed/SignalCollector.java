/*
 * Adds a signal token future to request, query and view signal maps, and starts a one-time signal
 * collection on an executor. The constructor chosen sets the mode. Mode 0 files the token under
 * "ai" and submits its task on the first collectSignals call. Mode 1 files it under "gs" and
 * submits only if readiness is enabled at that first call. The started flag is shared by all
 * callers, so every later call gets the empty future.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SignalCollector implements SignalContributor, SignalSource {

    // 0 puts the token under "ai", 1 under "gs"
    public final int mode;
    public final AtomicBoolean started;
    public ListenableFuture signalToken;
    public final ConfigListener executor;
    public final AppConfig2 readiness;
    public final Context appContext;
    public final ComponentProvider provider;

    /**
     * Mode 0 constructor, chosen by passing readiness before executor. The token starts as an
     * already completed future, so "ai" has a value before collection.
     */
    public SignalCollector(Context appContext, ComponentProvider provider, AppConfig2 readiness, ConfigListener executor) {
        this.mode = 0;
        this.started = new AtomicBoolean(false);
        this.signalToken = ParcelWriter.completedFuture("E");
        this.appContext = appContext;
        this.provider = provider;
        this.readiness = readiness;
        this.executor = executor;
    }

    @Override
    public final void addRequestSignals(HashMap hashMap) {
        switch (mode) {
            case 0:
                putSignals(hashMap);
                return;

            default:
                hashMap.put("gs", this.signalToken);
                return;
        }
    }

    @Override
    public final void addQuerySignals(HashMap hashMap) {
        switch (mode) {
            case 0:
                putSignals(hashMap);
                return;

            default:
                hashMap.put("gs", this.signalToken);
                return;
        }
    }

    @Override
    public final void addViewSignals(HashMap hashMap, Context context, View view) {
        switch (mode) {
            case 0:
                putSignals(hashMap);
                return;

            default:
                hashMap.put("gs", this.signalToken);
                return;
        }
    }

    public void putSignals(HashMap hashMap) {
        synchronized (this) {
            hashMap.put("ai", this.signalToken);
        }
    }

    @Override
    public final ListenableFuture collectSignals() {
        switch (mode) {
            case 0:
                ConfigListener configListener = this.executor;
                if (this.started.getAndSet(true)) {
                    return EmptyKeyTag.NULL_FUTURE;
                }
                return configListener.submit(new IndexedTask(this, 12));
            default:
                // getAndSet runs first, so the flag is used up even when readiness is disabled,
                // and later calls return the empty future even if readiness changes.
                if (!this.started.getAndSet(true) && this.readiness.isEnabled()) {
                    return this.executor.submitAsync(new AudioHost(this, 24));
                }
                return EmptyKeyTag.NULL_FUTURE;
        }
    }

    /**
     * Mode 1 constructor, chosen by passing the executor before readiness. The token starts as the
     * empty future.
     */
    public SignalCollector(Context appContext, ComponentProvider provider, ConfigListener executor, AppConfig2 readiness) {
        this.mode = 1;
        this.started = new AtomicBoolean(false);
        this.signalToken = EmptyKeyTag.NULL_FUTURE;
        this.appContext = appContext;
        this.provider = provider;
        this.executor = executor;
        this.readiness = readiness;
    }
}
