/*
 * Declares the calls of a remote ad service built on Android's IInterface binder type: test mode
 * and option setup, listener registration, loading an ad from AdRequestData with a result
 * callback, and queries for readiness, ad unit id, timestamp, extras and response info.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteAdService extends IInterface {
  void setTestMode(boolean testMode);

  void setOptions(ServiceCallback options);

  void loadAd(AdRequestData request, ResultCallback7 callback);

  void loadAdWithRequest(AdRequestData request, ResultCallback7 callback);

  boolean isReady();

  void registerCallback(VideoController callback);

  void setCallbackEnabled(VideoController callback, boolean enabled);

  void setAdListener(AdCallbacks adListener);

  void setFullScreenListener(ServiceProxy fullScreenContentCallback);

  void setVideoListener(VideoCallback videoListener);

  void setRewardListener(RewardCallback rewardListener);

  ImageDelegate getAdSize();

  String getAdUnitId();

  long getTimestamp();

  void setSessionTimeout(long timeout);

  String getMediationAdapterClassName();

  Bundle getExtras();

  RewardItemInterface getResponseInfo();
}
