package unnamed;

/** Receives an event from a {@link SegmentBase} together with an int value. */
public interface EventListener
{

  void onEvent(SegmentBase source, int firstSegmentNum);

  /** The event without its details, for listeners that need none. */
  default void onEvent() {
    throw new UnsupportedOperationException();
  }

}
