/*
 * Forwards log, formatter and handler calls to whichever LogBase the atomic reference holds.
 * DEFAULT starts out delegating to NoOpLog.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.Level;

/** {@link LogBase} that forwards every call to a delegate held in an atomic reference. */
public final class LogDelegate extends LogBase {

  public static final LogDelegate DEFAULT = new LogDelegate(NoOpLog.INSTANCE);

  public final AtomicReference<LogBase> delegate;

  public LogDelegate(LogBase delegate) {
    this.delegate = new AtomicReference<LogBase>(delegate);
  }

  @Override
  public final void log(String message, Level level, boolean flush) {
    // Each call reads the reference afresh, so a delegate swapped in through the field affects
    // later calls without any locking.
    delegate.get().log(message, level, flush);
  }

  @Override
  public final Formatter getFormatter() {
    return delegate.get().getFormatter();
  }

  @Override
  public final Handler getHandler() {
    return delegate.get().getHandler();
  }
}
