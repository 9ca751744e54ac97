// Stand-in for Firestore's target cache, whose name here is shared with a trace scope: the stand-in keeps targets in memory and traces nothing.
package unnamed;

public class TraceScope {
    public Object persistence;
    public Object db;
    public int targetCount;
    public VersionStamp lastRemoteSnapshot = VersionStamp.NONE;

    public void saveTargetData(TargetRecord data) {
    }

    public VersionStamp lastRemoteVersion() {
        return lastRemoteSnapshot;
    }

    public void writeMetadata() {
    }

    public void start() {
    }

    public void recordFailure(Throwable error) {
    }

    public void end() {
    }
}
