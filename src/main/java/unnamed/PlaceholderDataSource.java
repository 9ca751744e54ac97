package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * A {@link MediaDataSource2} that cannot be opened or read.
 *
 * <p>This throws an exception when {@link #open} is called.
 */
public final class PlaceholderDataSource implements MediaDataSource2
{
  public final static PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

  @Override
  public final long open(SourceSpec dataSpec)
  {
    throw sneakyThrow(new IOException("PlaceholderDataSource cannot be opened"));
  }

  @Override
  public final int read(byte[] buffer, int offset, int length)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Uri getUri()
  {
    return null;
  }

  @Override
  public final void close()
  {
    // Do nothing.
  }

  @Override
  public final void addTransferListener(TransferObserver transferListener)
  {
    // Do nothing.
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
