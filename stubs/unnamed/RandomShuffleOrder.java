// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.util.Random;

public class RandomShuffleOrder {
    public int[] shuffled;
    public Random random;
    public int[] ints;
    public RandomShuffleOrder(int[] ints, Random random) {
        this.shuffled = this.ints = ints;
        this.random = random;
    }
}
