// Stands in for media3 Transformer's composition, under another of its names.
package unnamed;

public class Buffer3 {
    public Buffer3(Object... args) {
    }
}
