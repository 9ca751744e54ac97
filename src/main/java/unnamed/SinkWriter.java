/*
 * Timestamped payload sink whose flush and close throw no checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface SinkWriter extends Closeable, Flushable {

  void write(long timestampNs, Payload payload);

  @Override
  void flush();

  @Override
  void close();
}
