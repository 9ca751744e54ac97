/*
 * Turns URL start, finish and exception events into timing data, in one of two modes set by the
 * constructor. Mode 0 looks each ResourceType up in a map and reports the matching TimingEntry's
 * started, finished or failed value to a Reporter. Mode 1 acts only while the timingEnabled flag
 * is on: it writes SystemClock.elapsedRealtime readings into a TimingSample and hands load starts
 * to a ReceiverRegistration. config and target hold different types in each mode.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Map;

public final class TimingListener implements EventCallback {
    public final Object config;
    public final int mode;
    public final Object target;

    public TimingListener(Reporter reporter, Map map) {
        this.mode = 0;
        this.config = map;
        this.target = reporter;
    }

    private final void onLoadStart(String str) {
    }

    private final void onLoadEnd(String str) {
    }

    @Override
    public final void onMessage(String str) {
        int i = this.mode;
    }

    @Override
    public final void onException(ResourceType resourceType, String str, Throwable th) {
        ResourceType resourceType2 = ResourceType.RENDERER;
        switch (this.mode) {
            case 0:
                Map map = (Map) this.config;
                // Types that are not in the map are ignored, so only mapped types are reported.
                if (map.containsKey(resourceType)) {
                    ((Reporter) this.target).report(((TimingEntry) map.get(resourceType)).failed);
                    return;
                }
                return;
            default:
                ConfigKey2 key = ConfigKeys.timingEnabled;
                // Only RENDERER exceptions count. The time elapsed since the renderer start goes
                // into the same rendererDuration field that onUrlFinished writes, so whichever of
                // the two runs later wins.
                if (((Boolean) ConfigProvider2.instance.flags.get(key)).booleanValue() && resourceType2 == resourceType) {
                    TimingSample timingSample = (TimingSample) this.config;
                    // A start time of zero is treated as no recorded start, and then no duration
                    // is written.
                    if (timingSample.getRendererStartTime() != 0) {
                        AppContext.instance.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime() - timingSample.getRendererStartTime();
                        // Locks are taken on the sample first and then on the per-field lock;
                        // every writer in this class uses that same nesting.
                        synchronized (timingSample) {
                            synchronized (timingSample.rendererDurationLock) {
                                timingSample.rendererDuration = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onUrlStarted(String str, ResourceType resourceType) {
        ResourceType resourceType2 = ResourceType.RENDERER;
        switch (this.mode) {
            case 0:
                Map map = (Map) this.config;
                if (map.containsKey(resourceType)) {
                    ((Reporter) this.target).report(((TimingEntry) map.get(resourceType)).started);
                    return;
                }
                return;
            default:
                ConfigKey2 key = ConfigKeys.timingEnabled;
                if (((Boolean) ConfigProvider2.instance.flags.get(key)).booleanValue()) {
                    // A RENDERER start is recorded so that a later finish or exception can work
                    // out its duration.
                    if (resourceType2 == resourceType) {
                        TimingSample timingSample = (TimingSample) this.config;
                        AppContext.instance.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        synchronized (timingSample) {
                            synchronized (timingSample.rendererStartLock) {
                                timingSample.rendererStartTime = elapsedRealtime;
                            }
                        }
                        return;
                    } else if (ResourceType.PRELOADED_LOADER == resourceType || ResourceType.SERVER_TRANSACTION == resourceType) {
                        TimingSample timingSample2 = (TimingSample) this.config;
                        AppContext.instance.clock.getClass();
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        synchronized (timingSample2) {
                            synchronized (timingSample2.loadStartLock) {
                                timingSample2.loadStartTime = elapsedRealtime2;
                            }
                        }
                        // target is the ReceiverRegistration from the mode 1 constructor, and the
                        // task is submitted through its holder, cast to ContextHolder2.
                        ReceiverBase registration = (ReceiverRegistration) this.target;
                        long a = timingSample2.getLoadStartTime();
                        ReceiverTask task = new ReceiverTask(registration, a, 12);
                        ((ContextHolder2) registration.holder).submit(task);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onUrlFinished(String str, ResourceType resourceType) {
        ResourceType resourceType2 = ResourceType.RENDERER;
        switch (this.mode) {
            case 0:
                Map map = (Map) this.config;
                if (map.containsKey(resourceType)) {
                    ((Reporter) this.target).report(((TimingEntry) map.get(resourceType)).finished);
                    return;
                }
                return;
            default:
                ConfigKey2 key = ConfigKeys.timingEnabled;
                // Example: a renderer start at 10,000 ms of elapsed realtime and a finish at
                // 10,250 ms store a duration of 250 ms.
                if (((Boolean) ConfigProvider2.instance.flags.get(key)).booleanValue() && resourceType2 == resourceType) {
                    TimingSample timingSample = (TimingSample) this.config;
                    if (timingSample.getRendererStartTime() != 0) {
                        AppContext.instance.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime() - timingSample.getRendererStartTime();
                        synchronized (timingSample) {
                            synchronized (timingSample.rendererDurationLock) {
                                timingSample.rendererDuration = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public TimingListener(TimingSample timingSample, ReceiverRegistration registration) {
        this.mode = 1;
        this.config = timingSample;
        this.target = registration;
    }
}
