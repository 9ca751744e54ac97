// Stand-in for In-App Messaging's analytics event type.
package unnamed;

public enum EventType {
    IMPRESSION_EVENT_TYPE,
    CLICK_EVENT_TYPE
}
