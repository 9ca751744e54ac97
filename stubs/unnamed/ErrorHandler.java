// Stand-in for a renamed bundled error handler: it takes the failures of an executor and of a socket writer.
package unnamed;

import java.io.IOException;

public interface ErrorHandler {
    void onError(Throwable error);

    void onException(IOException error);
}
