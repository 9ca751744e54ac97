// Stand-in for a piece of a bundled library.
package unnamed;

public interface ContextAction {
    void apply(ActionContext context);
}
