/*
 * Pairs an eligibility test with an asynchronous fetch returning a ListenableFuture, both taking
 * the same request and record.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFetcher {
    boolean isEligible(FetchRequest request, TransactionRecord record);

    ListenableFuture fetchAsync(FetchRequest request, TransactionRecord record);
}
