// Stand-in for a piece of the Kotlin runtime: the base of lambdas with an arity.
package unnamed;

public abstract class AbstractFunction {
    public final int arity;

    public AbstractFunction(int arity) {
        this.arity = arity;
    }
}
