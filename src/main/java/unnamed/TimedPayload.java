/*
 * Segment that stores a timeUs value and also keeps the loader, which is already passed to
 * BaseSegment, in source.
 */
package unnamed;

public final class TimedPayload extends BaseSegment {
  public final Loader source;
  public final long timeUs;

  public TimedPayload(Loader loader, StorageException mediaSource, long timeUs) {
    super(loader, mediaSource);
    this.source = loader;
    this.timeUs = timeUs;
  }
}
