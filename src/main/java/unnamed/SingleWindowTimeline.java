/*
 * Wraps another timeline and adjusts each period that the inner timeline returns.
 */
package unnamed;

/**
 * A forwarding timeline that marks every period it returns as a placeholder.
 */
public final class SingleWindowTimeline extends ForwardingTimeline {

  public final Window2 window;

  public SingleWindowTimeline(ScreenState timeline) {
    super(timeline);
    window = new Window2();
  }

  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Period innerPeriod = timeline.getPeriod(periodIndex, period, setIds);
    // The reused window is filled for the period's window index. A live window resets the period
    // from its own fields with TimeUtils.NONE and true, while any other window only sets
    // isPlaceholder.
    if (timeline.getWindow(innerPeriod.windowIndex, window, 0L).isLive()) {
      innerPeriod.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, TimeUtils.NONE, true);
    } else {
      innerPeriod.isPlaceholder = true;
    }
    return innerPeriod;
  }
}
