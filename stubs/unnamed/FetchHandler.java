// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FetchHandler {
    boolean shouldHandle(RequestContext requestContext, TransactionRecord record);

    ListenableFuture fetch(RequestContext requestContext, TransactionRecord record);
}
