// Stands in for a media3 listener-set entry, under another of its names.
package unnamed;

public class CallbackEntry {
    public CallbackEntry(Object... args) {
    }

    public Object target;
}
