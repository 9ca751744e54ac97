// Stand-in for the RTMP streaming library's microphone source, under its renamed name: it records nothing and keeps its mute flag.
package unnamed;

public class StreamObserver {
    public static final class Recorder {
        public boolean muted;
    }

    public final Recorder recorder = new Recorder();
}
