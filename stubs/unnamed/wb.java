// Stand-in for Firestore's document comparator.
package unnamed;

import java.util.Comparator;

public interface wb extends Comparator<Object> {
}
