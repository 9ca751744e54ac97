package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/** A TCP stream carried over HTTP requests to a tunnel endpoint, one session at a time. */
public final class TunnelSocket {
    public final String endpoint;
    // When the session was opened, 0 while none is open.
    public final AtomicLong openedAt = new AtomicLong();
    public volatile String sessionId = "";

    public TunnelSocket(String endpoint) {
        this.endpoint = endpoint;
    }

    /** Posts body to endpoint + path and returns the answer's body; a non-2xx answer throws. */
    public byte[] sendRequest(String path, String endpoint, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
