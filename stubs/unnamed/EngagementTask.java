// Stand-in for a piece of ExoPlayer.
package unnamed;

public class EngagementTask extends ScheduledTask {

    @Override
    public void execute() {
    }
}
