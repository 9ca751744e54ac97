// Stand-in for a piece of Play services.
package unnamed;

public class BooleanFlagsBuilder {
    public Object flagOne;

    public Object flagTwo;

    public Object flagThree;
}
