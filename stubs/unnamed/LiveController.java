// Stand-in for ExoPlayer's player interface as the seek bars use it, under a renamed name.
package unnamed;

public interface LiveController {
    long getDuration();

    void seekWithCommand(int command, long positionMs);

    void stop();

    void release();
}
