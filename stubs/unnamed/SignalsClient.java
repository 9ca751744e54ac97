// Stand-in for the Mobile Ads SDK's signals client interface, under its renamed name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalsClient {
    ListenableFuture getSignals();
}
