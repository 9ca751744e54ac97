/*
 * Async function that, for either kind, ignores its input apart from a cast. It loads the request
 * through the repository's loader, registers the resulting future with the repository's tracker
 * under 15303 and returns it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class TrackingFutureFunction implements AsyncFunction {

  public final int kind;

  public final Repository repository;
  public final Request request;

  public TrackingFutureFunction(Repository repository, Request request, int kind) {
    this.kind = kind;
    this.repository = repository;
    this.request = request;
  }

  @Override
  public final ListenableFuture apply(Object input) {

    switch (this.kind) {
      case 0:
        {
          // Kind 0 expects a Void input and other kinds a List; any other type throws a
          // ClassCastException.
          Void unused = (Void) input;

          final Repository repo = repository;
          final Request req = request;

          FutureDelegate future = repo.loader.load(req);

          repo.tracker.track(15303, future);

          return future;
        }
      default:
        {
          List list = (List) input;

          final Repository repo = repository;
          final Request req = request;

          FutureDelegate future = repo.loader.load(req);

          repo.tracker.track(15303, future);

          return future;
        }
    }
  }
}
