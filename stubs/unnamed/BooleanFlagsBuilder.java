// Stand-in for a piece of Play services.
package unnamed;

public class BooleanFlagsBuilder {
    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;
}
