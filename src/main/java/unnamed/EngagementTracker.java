/*
 * Mutable holder of two timestamps plus data and info objects, whose meaning depends on how the
 * instance was set up. The seek methods treat lastTime as a pending position that is handed out
 * once. createClock and createTimeline build position maps from startTime. recordEngagement
 * measures the time between calls and reports it through a measurement service. Different methods
 * cast data and info to different types, so each instance works only with the methods matching how
 * it was filled.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Optional;

public final class EngagementTracker implements PositionSeeker, GranuleSeeker
{

	public EngagementTracker(long p1)
	{
		Checks.checkState((RangeOwner)info == null);
		startTime = p1;
		lastTime = p1 + 65536L;
	}

	public static EngagementTracker create(SessionClient session, byte abyte0[], boolean flag)
		throws SessionException, SessionValueException
	{
		// The session is prepared and given the payload before its values are read, then finished
		// with the first value read.
		session.prepare();
		((SessionState)session.state).request.payload = ByteBlob.wrap(abyte0);
		List list = (List)session.readValues(Optional.empty());
		long startTime = ((Long)list.get(0)).longValue();
		long lastTime = ((Long)list.get(1)).longValue();
		long l2 = ((Long)list.get(2)).longValue();
		session.finish(startTime, Optional.empty());
		byte abyte1[] = NonceBytes.create();
		String s = CipherHelper.ENCODER.encode(abyte1, abyte1.length);
		// The suffix is "-s" only when flag is true; the builder is presized for the prefix, the
		// encoded nonce and the suffix.
		int c = ((String) (flag != true ? "" : "-s")).length();
		int c1 = s.length();
		String s1 = TextUtil.appendAll(new StringBuilder(c + 12 + c1), "3.904631200.", s, ((String) (flag != true ? "" : "-s")));
		EngagementTracker tracker = new EngagementTracker();
		tracker.info = session;
		// The second and third values read become startTime and lastTime; the first is only used
		// to finish the session.
		tracker.startTime = lastTime;
		tracker.lastTime = l2;
		tracker.data = s1;
		return tracker;
	}

	public final long readPosition(InputStreamReader2 inputstreamreader2)
	{
		// A pending value is returned once as -(l + 2) so it stays distinct from -1, which means
		// nothing is pending; e.g. lastTime 100 yields -102 and the next call yields -1.
		long l = lastTime;
		if(l >= 0L)
		{
			lastTime = -1L;
			return -(l + 2L);
		} else
		{
			return -1L;
		}
	}

	public final long readPositionFrom(SeekInput seekinput)
	{
		long l = lastTime;
		if(l >= 0L)
		{
			lastTime = -1L;
			return -(l + 2L);
		} else
		{
			return -1L;
		}
	}

	public final void seekTo(long l)
	{
		long al[] = (long[])((SeekPoints)data).positions;
		lastTime = al[TimeMath.binarySearchFloor(al, l, true)];
	}

	public final PositionMap createClock()
	{
		Preconditions2.checkState(startTime != -1L);
		return new UnseekableSeekMap((MediaFormatInfo)info, startTime, 1);
	}

	public final void seekToPosition(long l)
	{
		long al[] = (long[])((SeekPointTable)data).positions;
		lastTime = al[AudioUtils.binarySearchFloor(al, l, true)];
	}

	public final boolean recordEngagement(long time, boolean flag, boolean flag1)
	{
		MeasurementComponent data_ = (MeasurementComponent)data;
		data_.checkOnWorkerThread();
		data_.checkInitialized();
		MeasurementService service = (MeasurementService)data_.service;
		boolean flag2 = service.isEnabled();
		DiagnosticLog service1 = service.log;
		if(flag2)
		{
			PersistedSettings service2 = service.settings;
			MeasurementService.checkSettings(service2);
			LongPreference preference = service2.lastEngagement;
			service.clock.getClass();
			preference.set(System.currentTimeMillis());
		}
		// Unless flag forces it, exposures under 1000 ms are dropped: startTime 5000 and time 5600
		// give 600, so nothing is recorded and false is returned.
		long l = time - startTime;
		if(!flag && l < 1000L)
		{
			MeasurementService.checkLog(service1);
			service1.verbose.log(l, "Screen exposed for less than 1000 ms. Event not sent. time");
			return false;
		}
		// When flag1 is false, the reported time is measured from the previous recording instead
		// and lastTime advances to time; when flag1 is true, the event itself is not logged.
		if(!flag1)
		{
			l = time - lastTime;
			this.lastTime = time;
		}
		MeasurementService.checkLog(service1);
		service1.verbose.log(l, "Recording user engagement, ms");
		Bundle bundle = new Bundle();
		bundle.putLong("_et", l);
		boolean unrestricted = service.config.isRestricted() ^ true;
		ScreenTracker screens = service.screens;
		MeasurementService.checkComponent(screens);
		ScreenParams.addToBundle(screens.currentScreen(unrestricted), bundle, true);
		if(!flag1)
		{
			EventLogger events = service.events;
			MeasurementService.checkComponent(events);
			events.logEvent("auto", bundle, "_e");
		}
		// Each successful recording resets the interval start and restarts the scheduled task with
		// the configured delay.
		startTime = time;
		ScheduledTask task = (EngagementTask)info;
		task.cancel();
		task.schedule((Long)ConfigFlags.ENGAGEMENT_DELAY.get(null));
		return true;
	}

	public final PositionIndex createTimeline()
	{
		Checks.checkState(startTime != -1L);
		long l = startTime;
		return new TableSeekMap((MediaFormatInfo)info, l, 0);
	}

	public EngagementTracker(int size, long start)
	{
		Preconditions2.checkState((SpanOwner)info == null);
		startTime = start;
		lastTime = start + size;
	}

	public EngagementTracker() {}

	public long lastTime;
	public long startTime;
	public Object data;
	public Object info;
}
