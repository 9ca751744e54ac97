// Stand-in for a Kotlin one-argument callback that returns nothing, under its renamed name.
package unnamed;

public interface ValueReceiver {
    void invoke(Object value);
}
