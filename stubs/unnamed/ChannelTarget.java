// Stands in for a renamed AndroidX callback that runs its owner's action.
package unnamed;

public interface ChannelTarget {
    void execute();
}
