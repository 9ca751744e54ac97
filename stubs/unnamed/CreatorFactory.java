// Stand-in for a piece of Play services.
package unnamed;

public class CreatorFactory {
    public int intValue;

    public CreatorFactory(int intValue) {
        this.intValue = intValue;
    }
}
