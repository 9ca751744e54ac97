// Stands in for Firebase components' OptionalProvider, under its renamed name: a value that is
// provided later, once.
package unnamed;

public final class LazyProvider {
    public static final Object UNINITIALIZED = new Object();

    public Object state = UNINITIALIZED;
    public ValueCallback pendingCallback;
}
