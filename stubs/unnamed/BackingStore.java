// Stands in for a media3 muxer backing store, under another of its names.
package unnamed;

public class BackingStore {
    public BackingStore(Object... args) {
    }
}
