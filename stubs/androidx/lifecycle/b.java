// Stand-in for AndroidX Lifecycle's LiveData.
package androidx.lifecycle;

public class b {
    // The value that marks no pending value.
    public static final Object k = new Object();

    public final Object a = new Object();
    // The value posted and not yet set.
    public volatile Object f = k;
    public Object value;

    /** Sets the value. */
    public void j(Object newValue) {
        value = newValue;
    }
}
