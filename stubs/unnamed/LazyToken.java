// Stand-in for Firebase's lazy value: asks its provider once, at first get().
package unnamed;

public class LazyToken {
    private final PersistentStore provider;
    private Object value;
    private boolean made;

    public LazyToken(PersistentStore provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (!made) {
            value = provider.get();
            made = true;
        }
        return value;
    }
}
