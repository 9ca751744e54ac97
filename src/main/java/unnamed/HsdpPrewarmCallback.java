/*
 * Receives prewarm results over Binder under the given interface descriptor. Transaction 1 is a
 * failure and 2 a success, and each carries one Bundle. Both outcomes go to PrewarmReporter.report
 * along with the stored timestamp and ad unit id, using status "1" for failure and "0" for
 * success. They are reported only while the HSDP_PREWARM_ENABLED config value is true.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class HsdpPrewarmCallback extends Binder2 implements PrewarmCallback {
  public final PrewarmReporter service;
  public final String adUnitId;
  public final long timestamp;

  public HsdpPrewarmCallback(PrewarmReporter service, String adUnitId, long timestamp) {
    super("com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback");
    this.adUnitId = adUnitId;
    this.timestamp = timestamp;
    this.service = service;
  }

  @Override
  public final boolean dispatchTransaction(int transactionCode, Parcel requestParcel, Parcel replyParcel) {
    if (transactionCode == 1) {

      // The Bundle is read and the parcel's end is enforced before the callback runs, so the
      // callback sees a fully consumed request.
      Bundle responseBundle = (Bundle) ParcelUtils.readParcelable(requestParcel, Bundle.CREATOR);
      ParcelUtils.enforceDataEnd(requestParcel);
      onPrewarmFailed(responseBundle);

      return true;
    }
    // Any code other than 1 or 2 returns false, marking the transaction as not handled here.
    if (transactionCode != 2) {
      return false;
    }
    Bundle responseBundle = (Bundle) ParcelUtils.readParcelable(requestParcel, Bundle.CREATOR);
    ParcelUtils.enforceDataEnd(requestParcel);
    onPrewarmSucceeded(responseBundle);
    return true;
  }

  @Override
  public final void onPrewarmFailed(Bundle bundle) {
    ConfigKey2 configKey = ConfigKeys.HSDP_PREWARM_ENABLED;
    // The flag is read on every callback, so a config change applies to later callbacks without
    // making a new object.
    if (((Boolean) ConfigProvider2.instance.values.getValue(configKey)).booleanValue())
      service.report(timestamp, bundle, adUnitId, "1");
  }

  @Override
  public final void onPrewarmSucceeded(Bundle bundle) {
    ConfigKey2 configKey = ConfigKeys.HSDP_PREWARM_ENABLED;
    if (((Boolean) ConfigProvider2.instance.values.getValue(configKey)).booleanValue())
      service.report(timestamp, bundle, adUnitId, "0");
  }
}
