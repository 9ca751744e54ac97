// Stand-in for OkHttp's internal utilities, with their renamed members.
package okhttp3.internal;

import java.io.IOException;
import java.net.Socket;

public final class Util {
    // Closes the socket, ignoring any failure.
    public static void b(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
