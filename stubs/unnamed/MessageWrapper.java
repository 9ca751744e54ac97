// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class MessageWrapper {
    public GeneratedMessage2 generatedMessage2;
    public MessageWrapper(GeneratedMessage2 generatedMessage2) {
        this.generatedMessage2 = generatedMessage2;
    }
}
