// Stand-in for Firebase In-App Messaging's campaign entry of a fetch response, under its renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class s40 {
    public final List<ue0> triggers = new ArrayList<>();
    public boolean testCampaign;

    /** The triggering conditions of the campaign. */
    public List<ue0> A() {
        return triggers;
    }

    /** Whether the campaign is a test campaign. */
    public boolean x() {
        return testCampaign;
    }
}
