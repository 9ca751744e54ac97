// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SuspendTask {
    public int value;
    public Object object;
    public WriteChannel channel;
    public TlsConnection connection;
    public SuspendTask(TlsConnection connection, WriteChannel channel, Object object, int value) {
        this.connection = connection;
        this.channel = channel;
        this.object = object;
        this.value = value;
    }
}
