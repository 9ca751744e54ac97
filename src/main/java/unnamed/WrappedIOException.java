/*
 * An IOException subtype whose three constructors pass a message, a cause or both straight to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class WrappedIOException extends IOException {
  public WrappedIOException(String message) {
    super(message);
  }

  public WrappedIOException(String message, Throwable cause) {
    super(message, cause);
  }

  public WrappedIOException(Throwable cause) {
    super(cause);
  }
}
