/*
 * Sends DELETE for variant 0 and GET for every other variant; only variant 2 replaces the
 * inherited query parameters with the single pair alt=media.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Request whose HTTP method and query parameters depend on its variant. */
public final class ApiRequest extends BaseRequest {

  /**
   * Both overrides switch on this value on every call, so it is set once in the constructor.
   */
  public final int variant;

  public ApiRequest(AttachmentPayload payload, FirebaseAppHolder appHolder, int variant) {
    super(payload, appHolder);
    this.variant = variant;
  }

  @Override
  public final String getHttpMethod() {
    switch (variant) {
      case 0:
        return "DELETE";
      case 1:
        return "GET";
      default:
        return "GET";
    }
  }

  @Override
  public Map getParams() {
    switch (variant) {
      case 2:
        return Collections.singletonMap("alt", "media");
      default:
        return super.getParams();
    }
  }
}
