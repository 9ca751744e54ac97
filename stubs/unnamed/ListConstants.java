// Stand-in for a piece of Guava.
package unnamed;

import java.util.ArrayList;

public class ListConstants {
    public static ArrayList EMPTY;
}
