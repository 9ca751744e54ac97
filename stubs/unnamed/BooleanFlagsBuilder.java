// Stand-in for a piece of Play services.
package unnamed;

public class BooleanFlagsBuilder {
    public boolean flagOne;

    public Object flagTwo;

    public Object flagThree;
}
