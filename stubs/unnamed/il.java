// Stand-in for a renamed helper of Firebase In-App Messaging and measurement: the test-device state, and a log level.
package unnamed;

public class il {
    /** Whether this device is a test device. */
    public boolean a;
    /** Whether this is a fresh install. */
    public boolean b;
    /** How many responses arrived since the install. */
    public int c;
    /** The preferences that keep the flags. */
    public Object d;

    /** Logs the message with the value. */
    public void f(Object value, String message) {
    }
}
