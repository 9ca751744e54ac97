// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TokenAdapterFactory implements Provider3 {
    public TokenAdapter get() {
        return null;
    }
}
