// Stand-in for a piece of Guava.
package unnamed;

public class ArrayChecks {
    public static void checkElementsNotNull(Object[] objectArray, int intValue) {
    }
}
