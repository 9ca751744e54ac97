// Stand-in for a media3 video pipeline that takes samples from several tracks, under a renamed name.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class TrackBuffer extends Pipeline {
    public final Logger6 logger;
    public final OutputSettings outputSettings;
    public final ProcessorFactory processorFactory;
    public final PipelineListener listener;
    public final Context context;
    public final Executor executor;
    public final boolean enabled;
    public final List<QueuedTrack> queuedTracks = new ArrayList<>();
    public final HashMap<Integer, InputRecord> inputsByTrackId = new HashMap<>();
    public final Level level = new Level();
    public boolean released;

    public TrackBuffer(Logger6 logger, OutputSettings outputSettings, ProcessorFactory processorFactory, PipelineListener listener, Context context, Executor executor, boolean enabled) {
        this.logger = logger;
        this.outputSettings = outputSettings;
        this.processorFactory = processorFactory;
        this.listener = listener;
        this.context = context;
        this.executor = executor;
        this.enabled = enabled;
    }

    /** Takes the queued samples in order; nothing is rendered here, so each is done at once. */
    public void drain() {
        while (!queuedTracks.isEmpty()) {
            queuedTracks.remove(0);
        }
    }

    /** The output level, from 0 to 1. */
    public static final class Level {
        public float value = 1.0f;

        public void setLevel(float value) {
            this.value = value;
        }
    }
}
