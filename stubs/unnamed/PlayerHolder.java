// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlayerHolder {
    public Object player;
    public Object handler;
    public Object period;
    public Object service;
}
