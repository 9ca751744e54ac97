// Stand-in for Firebase's heartbeat controller; the stand-in sends no heartbeats.
package unnamed;

public class ox0 {
    /** Records that the app came to the foreground. */
    public void b() {
    }
}
