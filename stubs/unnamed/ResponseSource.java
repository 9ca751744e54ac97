// Stand-in for the Mobile Ads SDK's mediation adapter source, under its renamed name.
package unnamed;

import org.json.JSONObject;

public interface ResponseSource {
    MediationAdapterWrapper load(String adNetworkClassName, JSONObject config) throws MediationException;
}
