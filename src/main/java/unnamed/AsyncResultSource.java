/*
 * Exposes an asynchronous result as a future, together with an integer status code.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncResultSource {
    ListenableFuture getFuture();

    int getStatusCode();
}
