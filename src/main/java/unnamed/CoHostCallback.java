package unnamed;

/** Answer to a radio co-host assignment. */
public interface CoHostCallback extends ResponseCallback {
}
