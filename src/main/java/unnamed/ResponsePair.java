/*
 * Pairs a request descriptor with connection settings; the request must be non-null, the response
 * may be null.
 */
package unnamed;

import java.util.Objects;

public final class ResponsePair {
    public final RequestDescriptor request;
    public final ConnectionSettings response;

    public ResponsePair(RequestDescriptor request, ConnectionSettings response) {
        Objects.requireNonNull(request);
        this.request = request;
        this.response = response;
    }
}
