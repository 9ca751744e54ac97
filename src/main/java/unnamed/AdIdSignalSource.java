/*
 * Produces a SignalResult of kind 2 for a ValueMapper pipeline. In mode 0 it reads the device's
 * Settings.Secure android_id and pairs it with an empty payload. In any other mode it casts the
 * input to a SignalRequest and, when the v1 or v2 enable flag allows it, asks the AdIdInfoClient
 * for a SignalPayload under a class-wide lock.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import java.io.IOException;
import java.util.Objects;

public final class AdIdSignalSource implements ValueMapper {

    /**
     * Supplies the context, the v2 flag that picks which enable key is read, and the
     * trackingLimited value passed to the client.
     */
    public final AdIdSignalParams source;
    public final int mode;

    public AdIdSignalSource(final AdIdSignalParams source, final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(final Object selectedObject) {
        // Mode 0 falls back to the Android ID; any other mode queries the ad-id info client.
        if (this.mode == 0) {
            final ContentResolver resolver = source.context.getContentResolver();
            final String androidId = resolver == null ? null : Settings.Secure.getString(resolver, "android_id");
            // A null resolver yields a null id instead of an exception, and the request slot stays
            // null in this branch.
            return new SignalResult(2, null, androidId, new SignalPayload(14));
        }
        final SignalRequest request = (SignalRequest) selectedObject;
        // An empty payload of code 14 is the default, and it is returned unchanged when the flag
        // is off.
        SignalPayload response = new SignalPayload(14);
        if ((source.v2 ? ((Boolean) ConfigProvider2.instance.settings.get(ConfigKeys.ADID_SIGNAL_ENABLED_V2)).booleanValue() : ((Boolean) ConfigProvider2.instance.settings.get(ConfigKeys.ADID_SIGNAL_ENABLED)).booleanValue())) {
            try {
                final AdIdInfoClient provider = AdIdInfoProvider.get(source.context);
                // A null adUnitId throws NullPointerException, which the catch below does not
                // cover, so it reaches the caller.
                final String adUnitId = Objects.requireNonNull(request.adUnitId);
                final String packageName = source.context.getPackageName();
                final long timeoutMs = (Long) ConfigProvider2.instance.settings.get(ConfigKeys.ADID_TIMEOUT_MS);
                final boolean trackingLimited = source.trackingLimited;
                // Locking on the provider class serialises fetches across every instance of this
                // mapper.
                synchronized (AdIdInfoProvider.class) {
                    response = provider.fetchInfo(adUnitId, packageName, timeoutMs, trackingLimited);
                }
            } catch (final IOException | IllegalArgumentException ioException) {
                AppContext.instance.logger.error("AdIdInfoSignalSource.getPaidV1", ioException);
                // A failed fetch falls back to the same empty payload, so the caller still gets a
                // result.
                response = new SignalPayload(14);
            }
        }
        return new SignalResult(2, request, null, response);
    }
}
