// Stand-in for a piece of a bundled library's internals: a launch host and the handler it calls.
package unnamed;

public class LaunchHost {
    public Handler handler;

    public interface Handler {
        void handlePrimary();

        void handleSecondary();
    }
}
