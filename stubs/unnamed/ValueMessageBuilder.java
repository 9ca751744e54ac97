// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueMessageBuilder {
    public ValueMessage valueMessage;
    public ValueMessageBuilder(ValueMessage valueMessage) {
        this.valueMessage = valueMessage;
    }
}
