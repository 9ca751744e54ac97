// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimelineState {
    public boolean isEmpty() {
        return false;
    }
    public Object getUidOfPeriod(Object object) {
        return null;
    }
    public void getPeriodByUid(Object periodUid, SessionPeriod sessionPeriod) {
    }
}
