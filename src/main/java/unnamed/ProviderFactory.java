/*
 * Produces one of two things, chosen by which constructor set kind. The form taking
 * InstanceProvider and ContextProvider sets kind 1, so get() builds a ServiceSignalSource. The
 * other form sets kind 0, so get() submits a SignalTask to the background executor and returns its
 * future. In kind 0 the timestamp provider yields a Long time and config flags pick the task mode;
 * in kind 1 the same field yields a SignalConfig. The context provider is cast to ContextProvider
 * on every read.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderFactory implements LazyProvider3 {
    public final int kind;
    public final Provider3 clientProvider;
    public final LazyValueProvider adRequestFactory;
    public final Provider3 contextProvider;
    public final Provider3 timestampProvider;

    public ProviderFactory(InstanceProvider client, LazyValueProvider ad, ContextProvider context, InstanceProvider timestamp) {
        this.kind = 1;
        this.clientProvider = client;
        this.adRequestFactory = ad;
        this.contextProvider = context;
        this.timestampProvider = timestamp;
    }

    public ProviderFactory(Provider3 client, Provider3 context, LazyValueProvider ad, Provider3 timestamp) {
        this.kind = 0;
        this.clientProvider = client;
        this.contextProvider = context;
        this.adRequestFactory = ad;
        this.timestampProvider = timestamp;
    }

    /**
     * Reads all four providers afresh on each call, so each call yields a new ServiceSignalSource.
     */
    public ServiceSignalSource createInstance() {
        SignalService client = (SignalService) this.clientProvider.get();
        AdRequestConfig account = this.adRequestFactory.getOrThrow();
        Context context = ((ContextProvider) this.contextProvider).getContext();
        SignalConfig signalConfig = (SignalConfig) this.timestampProvider.get();
        return new ServiceSignalSource(client, account, context, signalConfig, 1);
    }

    @Override
    public final Object get() {
        // Any kind other than 0 goes to createInstance.
        switch (this.kind) {
            case 0: {
                SignalSource signalSource = (SignalSource) this.clientProvider.get();
                Context context = ((ContextProvider) this.contextProvider).getContext();
                AdRequestConfig requestConfig = this.adRequestFactory.getOrThrow();
                long timestamp = (Long) this.timestampProvider.get();
                ConfigListener executor = AdExecutors.BACKGROUND;
                Checks.checkNotNull(executor);
                ConfigFlag versionFlag = ConfigKeys.REQUIRED_VERSION;
                ConfigProvider2 config = ConfigProvider2.INSTANCE;
                // A required version of -1 turns the version check off, leaving only the age test.
                int requiredVersion = (Integer) config.flags.getValue(versionFlag);
                ListenableFuture future;
                // A fresh result is reused only for a matching (or unrestricted) version within the maximum age.
                if ((requiredVersion != -1 && !Integer.toString(requiredVersion).equals(RequestInspector.getVersionString(RequestInspector.getExtras(requestConfig.requestParams))))
                        || System.currentTimeMillis() - timestamp >= ((Integer) config.flags.getValue(ConfigKeys.MAX_AGE_MILLIS)).intValue()) {
                    // Mode 0 is used when a set required version differs from the request's
                    // version string, or when the timestamp is at least the maximum age old. For
                    // example, with a 60000 ms maximum age and a timestamp taken 70000 ms ago, the
                    // task runs in mode 0.
                    future = executor.submit(new SignalTask(signalSource, context, 0));
                } else {
                    future = executor.submit(new SignalTask(signalSource, context, 1));
                }
                Checks.checkNotNull(future);
                return future;
            }
            default:
                return this.createInstance();
        }
    }
}
