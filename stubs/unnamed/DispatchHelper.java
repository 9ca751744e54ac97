// Stand-in for AndroidX AppCompat AppCompatDialog's key event component.
package unnamed;

public class DispatchHelper {
    public final KeyDispatcher dispatcher;

    public DispatchHelper(KeyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
