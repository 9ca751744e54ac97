/*
 * Decides when the playback position is reported. Each update call takes a snapshot of period uid,
 * window index, sub-index and position. If anything changed, it reschedules message 2 on the
 * owner's handler. Once the snapshot has stayed the same for intervalMs, it posts an event
 * instead. The two update methods do this for two owner types, so owner must be the type the
 * called method casts to. pending means a snapshot exists and message 2 may be queued.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PlaybackPositionTracker
{
	public final int intervalMs;
	public long lastPositionMs;
	public int lastIndex;
	public Object lastPeriodUid;
	public int lastSubIndex;
	public long lastPostTimeMs;
	public final Object owner;
	public boolean pending;

	public PlaybackPositionTracker(Object parent, int intervalMs)
	{
		owner = parent;
		this.intervalMs = intervalMs;
	}

	public void updatePosition()
	{
		TrackerHolder tracker = (TrackerHolder)owner;
		LooperHandler dispatcher = (LooperHandler)tracker.handler;
		MediaPlayerWrapper player = (MediaPlayerWrapper)tracker.player;

		// A player that is not ready drops the snapshot and any queued message 2, so the next
		// ready call starts a fresh snapshot.
		if(!player.isPlayerReady())
		{
			if(pending)
			{
				dispatcher.cancelMessage(2);
			}

			pending = false;

			return;
		}

		ScreenState timeline = player.getCurrentTimeline();
		Object periodUid;

		if(timeline.isEmpty())
		{
			periodUid = null;
		}
		else
		{
			int currentIndex = player.getCurrentPeriodIndex();
			periodUid = timeline.getUidOfPeriod(currentIndex);
		}

		int windowIndex = player.getCurrentWindowIndex();
		int subIndex = player.getCurrentSubIndex();
		long position = player.getCurrentPosition();
		long positionToSend = position;

		if(periodUid != null && windowIndex == -1)
		{
			long windowToUidDuration = AudioUtils.usToMs(timeline.getPeriod(periodUid, (TimelinePeriod)tracker.period).durationUs);
			positionToSend = position - windowToUidDuration;
		}

		((ClockSource)tracker.clock).getClass();

		long elapsedRealtimeMs = SystemClock.elapsedRealtime();

		// Position unchanged since the last update
		if(pending && Objects.equals(periodUid, lastPeriodUid) && windowIndex == lastIndex && subIndex == lastSubIndex && positionToSend == lastPositionMs)
		{
			// lastPostTimeMs moves only when the snapshot changes, so after intervalMs every
			// further call posts; e.g. with interval 1000 and a change at 5000, a call at 5600
			// does nothing, while calls at 6000 and 6200 both post.
			if(elapsedRealtimeMs - lastPostTimeMs >= intervalMs)
			{
				ServiceHolder service = (ServiceHolder)tracker.service;
				PositionPayload position3 = new PositionPayload(2, intervalMs);
				service.eventBus.post(new EventMessage(2, position3, 1003));
			}

			return;
		}

		pending = true;
		lastPostTimeMs = elapsedRealtimeMs;
		lastPeriodUid = periodUid;
		lastIndex = windowIndex;
		lastSubIndex = subIndex;
		lastPositionMs = positionToSend;

		dispatcher.cancelMessage(2);
		// Cancelling first leaves one queued message 2, due intervalMs from now.
		dispatcher.sendMessageDelayed(2, intervalMs);
	}

	public void updatePositionFromSession()
	{
		PlayerHolder playerHolder = (PlayerHolder)owner;
		PlayerCore player = (PlayerCore)playerHolder.player;
		HandlerWrapper dispatcher = (HandlerWrapper)playerHolder.handler;

		// Here ready means state 3 with play-when-ready set and no pending seeks.
		if(player.getPlaybackState() != 3 || !player.getPlayWhenReady() || (player.getPendingSeekCount() != 0))
		{
			if(pending)
			{
				dispatcher.removeMessages(2);
			}

			pending = false;

			return;
		}

		TimelineState timeline = player.getCurrentTimeline();
		Object periodUid;

		if(timeline.isEmpty())
		{
			periodUid = null;
		}
		else
		{
			periodUid = timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
		}

		int windowIndex = player.getCurrentWindowIndex();
		int subIndex = player.getCurrentSubIndex();
		long position = player.getCurrentPosition();
		long positionToSend = position;

		if(periodUid != null && windowIndex == -1)
		{
			timeline.getPeriodByUid(periodUid, (SessionPeriod)playerHolder.period);
			long windowToUidDuration = TimeMath.toMs(0L);
			positionToSend = position - windowToUidDuration;
			windowIndex = -1;
		}

		long elapsedRealtimeMs = SystemClock.elapsedRealtime();

		// Same test as updatePosition with the branches swapped: a change or a missing snapshot
		// stores and reschedules, otherwise an event posts after intervalMs.
		if(!pending || !Objects.equals(periodUid, lastPeriodUid) || windowIndex != lastIndex || subIndex != lastSubIndex || positionToSend != lastPositionMs)
		{
			pending = true;
			lastPostTimeMs = elapsedRealtimeMs;
			lastPeriodUid = periodUid;
			lastIndex = windowIndex;
			lastSubIndex = subIndex;
			lastPositionMs = positionToSend;

			dispatcher.removeMessages(2);
			dispatcher.handler.sendEmptyMessageDelayed(2, intervalMs);
		}
		else if(elapsedRealtimeMs - lastPostTimeMs >= intervalMs)
		{
			SessionServiceHolder service = (SessionServiceHolder)playerHolder.service;
			SessionPayload position3 = new SessionPayload(2, intervalMs);

			service.eventBus.post(new SessionEvent(2, position3, 1003));
		}
	}
}
