// Stands in for the OkHttp transport's asynchronous socket sink, under a renamed name.
package unnamed;

import java.net.Socket;

public class SocketWriter {
    public ErrorHandler errorHandler;
    public DataSink sink;
    public final SinkBuffer buffer = new SinkBuffer();
    public Socket socket;
}
