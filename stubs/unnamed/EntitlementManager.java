// Stand-in for In-App Messaging's metrics logger: builds a message's analytics event, whose bytes its dispatcher sends.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntitlementManager {
    /** The analytics type for each dismiss reason and each render error; the stand-in holds none. */
    public static final Map<Object, Object> productTypes = new HashMap<>();
    public static final Map<Object, Object> subscriptionTypes = new HashMap<>();

    public ActionDispatcher dispatcher;

    /** An event for the message's campaign and the app installation. */
    public BaseSession createEvent(ContextRef message, String installationId) {
        return new BaseSession(message.campaign, installationId);
    }

    public ActionBuilder createSession(ContextRef message, String installationId) {
        return new ActionBuilder();
    }
}
