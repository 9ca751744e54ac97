// Stand-in for gRPC's call status, as Firestore's streams use it: a code, a description and a cause.
package unnamed;

public final class StreamStatus {
    public enum Code {
        OK,
        CANCELLED,
        UNKNOWN,
        UNAVAILABLE
    }

    public static final StreamStatus UNKNOWN = new StreamStatus(Code.UNKNOWN, null, null);
    /** The status a stream closed for idleness ends with. */
    public static final StreamStatus IDLE_STATUS = new StreamStatus(Code.OK, null, null);
    /** The status a transport closed by its subchannel ends with. */
    public static final StreamStatus CLOSED_STATUS = new StreamStatus(Code.UNAVAILABLE, null, null);

    public final Code code;
    public final String description;
    public final Throwable cause;

    public StreamStatus(Code code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public boolean isOk() {
        return code == Code.OK;
    }

    public StreamStatus withDescription(String description) {
        return new StreamStatus(code, description, cause);
    }

    public StreamStatus withCause(Throwable cause) {
        return new StreamStatus(code, description, cause);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
