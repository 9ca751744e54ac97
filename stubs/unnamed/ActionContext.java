// Stand-in for a piece of a bundled library: the context its int actions apply to.
package unnamed;

public class ActionContext {
    public Handler handler;

    public interface Handler {
        void applyPrimary(int value);

        void applySecondary(int value);

        void applyFallback(int value);
    }
}
