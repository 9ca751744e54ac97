// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TokenStep {
    public int value;
    public AdSignalsDelegate adSignalsDelegate;
    public TokenStep(AdSignalsDelegate adSignalsDelegate, int value) {
        this.adSignalsDelegate = adSignalsDelegate;
        this.value = value;
    }
}
