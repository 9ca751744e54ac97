// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ProxyBase {
    public GeneratedMessage2 generatedMessage2;
    public ProxyBase(GeneratedMessage2 generatedMessage2) {
        this.generatedMessage2 = generatedMessage2;
    }
}
