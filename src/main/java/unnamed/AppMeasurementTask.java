/*
 * Runs one of two measurement-runtime actions, chosen by mode. Mode 0 opens a service connection
 * and queues a lifecycle runnable that carries the callback. Any other mode passes the callback
 * and a consent flag to the config helper.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {

    public final int mode;
    public final AppCallback callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService service, AppCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                ServiceImpl services = this.service.a.getServices();
                AppCallback callback = this.callback;
                // Both setup calls come before openConnection, and the connection they yield is
                // what the queued runnable receives.
                services.prepare();
                services.ready();
                ConnectionRecord connection = services.openConnection(false);
                services.submit(new LifecycleRunnable(services, connection, callback, 7));
                break;
            }
            default: {
                ConfigHelper configHelper = this.service.a.configHelper;
                MeasurementRuntime.checkInitialized(configHelper);
                MeasurementRuntime runtime = this.service.a;
                // Consent is true only when the flag is set and holds true; a null flag counts as
                // false.
                boolean consent = runtime.consentFlag == null || !runtime.consentFlag.booleanValue() ? false : true;
                configHelper.handleEvent(this.callback, consent);
            }
        }
    }
}
