// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RequestProto {
    /**
     * Gives null here; a protobuf message's newBuilder always gives a fresh builder.
     */
    public static ForwardingParams newBuilder() {
        return null;
    }
    public Object setPackageId(String string) {
        return null;
    }
    public Object setSdkVersion(String string) {
        return null;
    }
    public Object setPackageName(String string) {
        return null;
    }
    public Object setTimestampSeconds(long longValue) {
        return null;
    }
    public Object setElapsedSeconds(long longValue) {
        return null;
    }
    public Object setSignatureHash(String string) {
        return null;
    }
    public Object setVersionCode(long longValue) {
        return null;
    }
    public ForwardingParams toByteArray() {
        return null;
    }
}
