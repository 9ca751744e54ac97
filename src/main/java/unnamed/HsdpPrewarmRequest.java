/*
 * Value object for a prewarm request: target package, referrer, extra query params and an optional
 * window token. equals, hashCode and toString all cover these four fields. The package, referrer
 * and params must be non-null, because equals and hashCode call methods on them directly.
 */
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public final class HsdpPrewarmRequest {
  public final IBinder windowToken;
  public final String referrer;
  public final String targetAppPackageName;
  public final HashMap extraQueryParams;

  public HsdpPrewarmRequest(String targetAppPackageName, String referrer, HashMap extraQueryParams,
                            IBinder windowToken) {
    this.targetAppPackageName = targetAppPackageName;
    this.referrer = referrer;
    this.extraQueryParams = extraQueryParams;
    this.windowToken = windowToken;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (!(object instanceof HsdpPrewarmRequest)) {
      return false;
    }

    HsdpPrewarmRequest request = (HsdpPrewarmRequest) object;
    // windowToken is the only field allowed to be null, and a null token equals only another null
    // token.
    return this.targetAppPackageName.equals(request.targetAppPackageName) && this.referrer.equals(request.referrer) && this.extraQueryParams.equals(request.extraQueryParams) && (this.windowToken != null ? this.windowToken.equals(request.windowToken) : request.windowToken == null);
  }

  @Override
  public final int hashCode() {
    // Each step XORs in the next field's hash and then multiplies by 1000003, going from package
    // to referrer to params to token. A null token adds 0, so the result stays consistent with
    // equals.
    return 1000003 * (
            1000003 * (
                    1000003 * (targetAppPackageName.hashCode() ^ 1000003) ^
                            referrer.hashCode()
            ) ^ extraQueryParams.hashCode()
    ) ^ (windowToken == null ? 0 : windowToken.hashCode());
  }

  @Override
  public final String toString() {
    String valueOf = extraQueryParams.toString();
    // The extra 114 is only a capacity hint for the fixed label text; StringBuilder grows if it is
    // too small.
    return new StringBuilder(valueOf.length() + 114 + this.targetAppPackageName.length() + this.referrer.length() + String.valueOf(this.windowToken).length()).append("HsdpPrewarmRequest{targetAppPackageName=").append(this.targetAppPackageName).append(", referrer=").append(this.referrer).append(", extraQueryParams=").append(valueOf).append(", windowToken=").append(this.windowToken).append("}").toString();
  }
}
