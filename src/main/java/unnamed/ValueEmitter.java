/*
 * Writes a value to a ValueSink: kind 0 writes it as a String and any other kind as a Boolean, and
 * a value of the wrong type fails with a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ValueEmitter implements ValueWriter {
  public final int kind;

  public ValueEmitter(int i) {
    this.kind = i;
  }

  @Override
  public final void write(Object value, Object sink) throws IOException {
    int i = this.kind;
    if (i == 0) {
      ((ValueSink) sink).writeString((String) value);
    } else {
      ((ValueSink) sink).writeBoolean((Boolean) value);
    }
  }
}
