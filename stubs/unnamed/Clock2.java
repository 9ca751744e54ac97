// Stands in for Glide's RequestManager, under another of its names.
package unnamed;

public class Clock2 {
    public Clock2(Object... args) {
    }
}
