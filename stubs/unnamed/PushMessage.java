// Stand-in for Firebase Messaging's remote message: the delivered extras, their data and notification.
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class PushMessage {
    public final Bundle bundle;
    /** The data entries, made from the bundle at first use. */
    public Map<String, String> data;
    private Notification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        if (notification == null && (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body"))) {
            notification = new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
        }
        return notification;
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
