// Stand-in for Firebase In-App Messaging's triggering condition, under its renamed name.
package unnamed;

public class ue0 {
    public Event event = new Event();

    /** The analytics event of the condition. */
    public Event u() {
        return event;
    }

    public static class Event {
        public String name = "";

        /** The event name. */
        public String v() {
            return name;
        }
    }
}
