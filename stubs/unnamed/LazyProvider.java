// Stands in for Firebase components' OptionalProvider, under its renamed name.
package unnamed;

public final class LazyProvider {
    public static final Object UNINITIALIZED = new Object();

    public Object state = UNINITIALIZED;
    public ValueCallback pendingCallback;
}
