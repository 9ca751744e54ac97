// Stand-in for a renamed media3 source of the player's media period queue.
package unnamed;

public interface QueueSource {
    HdmiState currentQueue();
}
