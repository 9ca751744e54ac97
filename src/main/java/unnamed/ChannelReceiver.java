/*
 * Declares a receiver that can read or await a value, be cancelled with a cause, or be iterated.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelReceiver {

    Object getValue();

    void cancel(CancellationException cause);

    Object awaitValue(Continuation2 continuation);

    ChannelIterator iterator();

}
