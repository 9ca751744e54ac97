// Stand-in for a piece of Guava's Optional: the base of its present form.
package unnamed;

public abstract class AbstractOptional {
    public abstract Object getValue();
}
