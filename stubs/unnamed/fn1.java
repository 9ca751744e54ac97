// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse, under its renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class fn1 {
    public final List<Object> campaigns = new ArrayList<>();

    /** The campaigns of the response. */
    public List<Object> x() {
        return campaigns;
    }
}
