// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UpdateAction extends PayloadAction {
    public int value;
    public ListenerUpdate update;
    public UpdateAction(ListenerUpdate update, int value) {
        this.update = update;
        this.value = value;
    }
}
