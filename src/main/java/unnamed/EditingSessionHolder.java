/*
 * Owns an optional media-metrics EditingSession; close releases it and clears the reference, so
 * repeated close calls do nothing.
 */
package unnamed;

import android.media.metrics.EditingSession;

public final class EditingSessionHolder
    implements AutoCloseable {
  public EditingSession session;
  public boolean active;

  @Override
  public void close() {
    EditingSession editingSession = this.session;
    if (editingSession != null) {
      editingSession.close();
      this.session = null;
    }
  }
}
