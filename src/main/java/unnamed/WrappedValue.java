/*
 * Wraps a ValueContainer, delegating equality, hashing and text to it, and offers a shared EMPTY
 * instance built from a new container.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Immutable wrapper around a {@link ValueContainer}. */
public final class WrappedValue {
  public static final IndexedFactory FACTORY = new IndexedFactory(22);

  public static final WrappedValue EMPTY;

  public final ValueContainer value;

  static {
    List list = Collections.EMPTY_LIST;
    ValueContainer container = new ValueContainer();
    EMPTY = new WrappedValue(container);
  }

  public WrappedValue(ValueContainer value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof WrappedValue)) {
      return false;
    }
    return ((WrappedValue) o).value.equals(value);
  }

  @Override
  public final int hashCode() {
    // Complementing the container's hash keeps equal wrappers hashing alike while differing from
    // the bare container's hash.
    return ~value.hashCode();
  }

  @Override
  public final String toString() {
    return value.toString();
  }
}
