// Stand-in for a Mobile Ads signal source built from the signal service, the ad request, the context and the signal settings; the stand-in service collects no signals and says so.
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ServiceSignalSource implements SignalSource {
    public final SignalService service;
    public final AdRequestConfig request;
    public final Context context;
    public final SignalConfig config;
    public final int kind;

    public ServiceSignalSource(SignalService service, AdRequestConfig request, Context context, SignalConfig config, int kind) {
        this.service = service;
        this.request = request;
        this.context = context;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public ListenableFuture collectSignals() {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("No ad signal service in this stand-in"));
    }
}
