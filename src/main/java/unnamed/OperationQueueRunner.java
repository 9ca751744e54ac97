/*
 * Takes the head entry of the KeyBuilder's deque and maps the outcome to a StatusCode. An applied
 * entry gives an empty Optional, no entries gives EMPTY, and a clock behind the entry or a
 * TopUpException gives REJECTED.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Optional;

/**
 * Pops the latest recorded entry, hands its value to the handler and moves the clock back to the
 * entry's position.
 */
public final class OperationQueueRunner
{
  public final StepClock clock;
  public final MacKeyParams handler;
  public final KeyBuilder queue;

  public OperationQueueRunner(StepClock clock, MacKeyParams handler)
  {
    this.clock = clock;
    this.handler = handler;
    queue = new KeyBuilder(1);
  }

  public final Optional nextResult()
  {
    StatusCode result;
    try {
      ArrayDeque entries = (ArrayDeque) queue.items;
      if (entries.isEmpty())
        throw new EmptyQueueException();
      // The entry is removed before the position check, so a rejected entry is gone and is not
      // retried.
      LongTriple decision = (LongTriple) entries.pop();
      long value = decision.firstValue;
      long position = decision.secondValue;
      long mode = decision.thirdValue;
      if (clock.position < position)
        return Optional.of(StatusCode.REJECTED);
      handler.apply(value);
      if (mode == 0L)
      {
        // Only mode 0 rewinds. With the clock at 7 and the entry at 5, stepBack runs until
        // position is no longer above 5.
        while (clock.position > position)
          clock.stepBack();
      }
      return Optional.empty();
    } catch (EmptyQueueException emptyQueue) {
      result = StatusCode.EMPTY;
    } catch (TopUpException topUp) {
      result = StatusCode.REJECTED;
    } catch (StateException | InputException e) {
      throw new AssertionError(Messages.format(""), e);
    }
    return Optional.of(result);
  }
}
