// Stand-in for a media player listener told when the current track changes, under a renamed name.
package unnamed;

public interface TrackObserver {
    void onTrackChanged(TrackDescriptor trackDescriptor);
}
