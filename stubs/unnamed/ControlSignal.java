// Stand-in for a piece of a bundled library.
package unnamed;

public class ControlSignal {
    public String text;

    public ControlSignal(String text) {
        this.text = text;
    }
}
