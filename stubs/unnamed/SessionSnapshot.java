// Stand-in for media3's snapshot of a playback session, under its renamed name.
package unnamed;

public class SessionSnapshot {
    public HdmiState state = HdmiState.DEFAULT;

    public HdmiState getState() {
        return state;
    }
}
