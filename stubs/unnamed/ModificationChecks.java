// Stand-in for a piece of Guava.
package unnamed;

public class ModificationChecks {
    public static void onConcurrentModification() {
    }
}
